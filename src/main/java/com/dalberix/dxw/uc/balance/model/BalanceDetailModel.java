/*
 * Model for the coin account's flow list; it hands the parameters and subscriber unchanged to the
 * shared HttpHelper instance, and the subscriber then gets the raw response body.
 */
package com.dalberix.dxw.uc.balance.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.balance.BalanceDetailContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class BalanceDetailModel implements BalanceDetailContract.IModel {
    @Override
    public void getBalanceDetailData(Map<String, String> params, BaseSubscriber<ResponseBody> callBackSuccess) {
        HttpHelper.getInstance().getBalanceDetailData(params, callBackSuccess);
    }
}
