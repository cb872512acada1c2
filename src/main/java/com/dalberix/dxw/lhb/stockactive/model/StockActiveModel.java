/*
 * Model for the screen: forwards the request parameters and subscriber to the shared HttpHelper
 * instance, which performs the network call and reports to that subscriber.
 */
package com.dalberix.dxw.lhb.stockactive.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.lhb.stockactive.StockActiveContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class StockActiveModel implements StockActiveContract.IModel {

    @Override
    public void getStockActiveList(Map<String, String> params, BaseSubscriber<ResponseBody> baseSubscriber) {
        HttpHelper.getInstance().getStockActiveList(params, baseSubscriber);
    }
}
