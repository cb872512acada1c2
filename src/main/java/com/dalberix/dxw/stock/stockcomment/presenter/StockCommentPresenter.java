/*
 * Connects the view to a StockCommentModel that it creates itself; for each call it builds a
 * subscriber that passes a successful body and the original params back to the view.
 */
package com.dalberix.dxw.stock.stockcomment.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.stock.stockcomment.StockCommentContract;
import com.dalberix.dxw.stock.stockcomment.model.StockCommentModel;
import com.dalberix.dxw.stock.stockcomment.view.StockCommentFragment;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 个股点评：按 fragment_type 选择现金页（fragment_cash）或龙虎币页（fragment_lhb）的列表接口，原始响应体连同请求参数交给 view
 */
public class StockCommentPresenter implements StockCommentContract.IPresenter {
    private StockCommentContract.IView view;
    private StockCommentContract.IModel model;

    public StockCommentPresenter(StockCommentContract.IView view) {
        this.view = view;
        this.model = new StockCommentModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        // params is captured, so the view receives the exact map that produced this reply.
        BaseSubscriber<ResponseBody> subscriber = new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody body) {
                view.sendResultToView(body, params);
            }
        };
        // Any other value, including a missing fragment_type, falls through to the cash list;
        // equals is called on the constant, so a null value does not throw.
        if (StockCommentFragment.FRAGMENT_LHB.equals(params.get(StockCommentFragment.FRAGMENT_TYPE))) {
            model.getStockCommentData(params, subscriber);
        } else {
            model.getStockCommentCashData(params, subscriber);
        }
    }

    @Override
    public void getDescDataFromNet(final Map<String, String> params) {
        // Detail replies go to sendDescToView instead of sendResultToView, which lets the view
        // handle them apart.
        model.getLookCommentData(params, new BaseSubscriber<ResponseBody>(view, true) {
            @Override
            public void onSuccess(ResponseBody body) {
                view.sendDescToView(body, params);
            }
        });
    }
}
