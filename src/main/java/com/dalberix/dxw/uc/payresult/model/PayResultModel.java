/*
 * Model side of the pay-result contract, passing the query map and subscriber unchanged to the
 * shared HttpHelper, which runs the request and reports the raw body to that subscriber.
 */
package com.dalberix.dxw.uc.payresult.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.payresult.PayResultContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class PayResultModel implements PayResultContract.IModel {
    @Override
    public void getPayResultData(Map<String, String> params, BaseSubscriber<ResponseBody> listener) {
        HttpHelper.getInstance().getPayResultData(params, listener);
    }

}
