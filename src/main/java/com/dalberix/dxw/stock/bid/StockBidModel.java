/*
 * Performs the stock bid network calls through HttpHelper. The page data request goes to the cash
 * endpoint when params carry fragment_type "fragment_cash"; null params or any other type use the
 * default endpoint.
 */
package com.dalberix.dxw.stock.bid;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;

import java.util.Map;

import okhttp3.ResponseBody;

public class StockBidModel implements  StockBidConstrct.IModel{

    @Override
    public void getStockBidData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        if (params != null && "fragment_cash".equals(params.get("fragment_type"))) {
            HttpHelper.getInstance().getStockBidCashData(params, subscriber);
        } else {
            HttpHelper.getInstance().getStockBidData(params, subscriber);
        }

    }

    @Override
    public void getDoBidRes(Map<String, String> params,
                            BaseSubscriber<ResponseBody> subscriber) {

        // The bid submission always uses one endpoint, whatever the mode.
        HttpHelper.getInstance().getDoBidRes(params, subscriber);
    }

}
