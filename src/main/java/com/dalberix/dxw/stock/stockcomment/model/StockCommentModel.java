/*
 * Implements the model by forwarding each call, with its map and subscriber unchanged, to the
 * shared HttpHelper instance; it holds no state of its own.
 */
package com.dalberix.dxw.stock.stockcomment.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.stockcomment.StockCommentContract;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 个股点评的请求：lhbapp/bid/index、lhbapp/bid/cashindex、lhbapp/bid/read
 */
public class StockCommentModel implements StockCommentContract.IModel {

    @Override
    public void getStockCommentData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        // The presenter picks this request only when fragment_type equals FRAGMENT_LHB; every
        // other case goes to the cash request.
        HttpHelper.getInstance().getStockCommentData(params, subscriber);
    }

    @Override
    public void getStockCommentCashData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getStockCommentCashData(params, subscriber);
    }

    @Override
    public void getLookCommentData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getLookCommentData(params, subscriber);
    }
}
