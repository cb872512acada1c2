/*
 * Model for the withdrawable balance; it passes the parameters and subscriber straight to the
 * HttpHelper singleton, so the subscriber later gets the raw response body.
 */
package com.dalberix.dxw.uc.balance.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.balance.BalanceContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class BalanceModel implements BalanceContract.IModel {
    @Override
    public void getBalanceData(Map<String, String> params, BaseSubscriber<ResponseBody> callBackSuccess) {
        HttpHelper.getInstance().getBalanceData(params, callBackSuccess);
    }
}
