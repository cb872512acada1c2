/*
 * Meets the model contract by passing the parameters and subscriber straight to the shared
 * HttpHelper instance, adding no logic of its own.
 */
package com.dalberix.dxw.startmarket.transaction.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.transaction.TransactionContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class TransactionModel implements TransactionContract.IModel {
    @Override
    public void getTransactionData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getTransactionData(params, subscriber);
    }
}
