/*
 * Sends a user base-info update with the caller's parameter map through the shared HttpHelper
 * instance, which reports the raw response body to the given subscriber.
 */
package com.dalberix.dxw.uc.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.contract.UpdateUserBaseInfoContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class UpdateUserBaseInfoModel implements UpdateUserBaseInfoContract.IModel {
    @Override
    public void getUpdateUserBaseInfoData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().updateUserBaseInfo(params,subscriber);
    }
}
