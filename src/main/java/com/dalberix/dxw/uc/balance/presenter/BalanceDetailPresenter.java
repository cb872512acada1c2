/*
 * Connects the flow screen's view to a BalanceDetailModel it creates itself: each request goes
 * through the model, and on success the body goes back to the view with the same parameter map.
 */
package com.dalberix.dxw.uc.balance.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.balance.BalanceDetailContract;
import com.dalberix.dxw.uc.balance.model.BalanceDetailModel;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Loads one page of the coin account's flow (lhbapp/account/cashlist); the view parses the body.
 */
public class BalanceDetailPresenter implements BalanceDetailContract.IPresenter {
    private final BalanceDetailContract.IView view;
    private final BalanceDetailContract.IModel model;

    public BalanceDetailPresenter(BalanceDetailContract.IView view) {
        this.view = view;
        this.model = new BalanceDetailModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        // The flag passed here is false, while the other balance presenters pass true; its effect
        // lives in BaseSubscriber.
        model.getBalanceDetailData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody data) {
                // The params go back so the view can read which page this answer belongs to.
                view.sendResultToView(data, params);
            }
        });
    }
}
