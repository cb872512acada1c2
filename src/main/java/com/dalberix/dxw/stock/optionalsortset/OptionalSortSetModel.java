/*
 * Passes the params and subscriber straight to the shared HttpHelper's upload call for the sort
 * settings, without changing either.
 */
package com.dalberix.dxw.stock.optionalsortset;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;

import java.util.Map;

import okhttp3.ResponseBody;

public class OptionalSortSetModel implements OptionalSortSetContract.IModel {
    @Override
    public void getNetData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().uploadOptionalSortSetData(params, subscriber);
    }
}
