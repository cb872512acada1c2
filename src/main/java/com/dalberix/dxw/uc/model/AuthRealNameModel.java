/*
 * Sends a real-name authentication update with the caller's parameter map through the shared
 * HttpHelper instance, which reports the raw response body to the given subscriber.
 */
package com.dalberix.dxw.uc.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.contract.AuthRealNameContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class AuthRealNameModel implements AuthRealNameContract.IModel {
    @Override
    public void getUpdateAuthRealNameData(Map<String, String> params, BaseSubscriber<ResponseBody> commSubscriber) {
        HttpHelper.getInstance().updateAuthRealNameData(params,commSubscriber);
    }
}
