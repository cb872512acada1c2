/*
 * Connects the bid view to StockBidModel. Each request wraps a new BaseSubscriber, built with the
 * view and false, whose onSuccess passes the raw response body to the matching view method, so all
 * parsing happens in the view.
 */
package com.dalberix.dxw.stock.bid;

import com.dalberix.dxw.base.BaseSubscriber;

import java.util.Map;

import okhttp3.ResponseBody;

public class StockBidPresenter implements StockBidConstrct.IPresenter{

    private StockBidConstrct.IModel model;
    private StockBidConstrct.IView view;

    /**
     * The model is created here, so the presenter can make requests as soon as it is constructed.
     */
    public StockBidPresenter(StockBidConstrct.IView view) {
        this.view = view;
        model = new StockBidModel();
    }

    @Override
    public void getDataFromNet(Map<String, String> params) {
        BaseSubscriber<ResponseBody> subscriber = new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody t) {
                view.sendResultToView(t);
            }
        };
        model.getStockBidData(params,subscriber);
    }

    @Override
    public void getDoBidResFromNet(Map<String, String> params) {
        BaseSubscriber<ResponseBody> subscriber = new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody t) {
                view.sendBidResToView(t);
            }
        };

        model.getDoBidRes(params, subscriber);
    }

}
