/*
 * Fetches the user's base info with the caller's parameter map through the shared HttpHelper
 * instance, which reports the raw response body to the given subscriber.
 */
package com.dalberix.dxw.uc.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.contract.UserBaseInfoContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class UserBaseInfoModel implements UserBaseInfoContract.IModel {
    @Override
    public void getUserBaseInfoData(Map<String, String> params, BaseSubscriber<ResponseBody> commSubscriber) {
        HttpHelper.getInstance().getUserBaseInfo(params,commSubscriber);
    }
}
