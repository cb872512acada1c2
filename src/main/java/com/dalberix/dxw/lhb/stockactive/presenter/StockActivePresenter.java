/*
 * Presenter that creates its own model and, on each request, hands the model a subscriber whose
 * success callback passes the raw body straight to the view.
 */
package com.dalberix.dxw.lhb.stockactive.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.lhb.stockactive.StockActiveContract;
import com.dalberix.dxw.lhb.stockactive.model.StockActiveModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class StockActivePresenter implements StockActiveContract.IPresenter {

    private StockActiveContract.IView view;
    private StockActiveContract.IModel model;

    public StockActivePresenter(StockActiveContract.IView view) {
        this.view = view;
        this.model = new StockActiveModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        model.getStockActiveList(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // The same params map given to the request is returned, so the view receives the
                // parameters of the call that produced this body.
                view.sendResultToView(responseBody, params);
            }
        });
    }
}
