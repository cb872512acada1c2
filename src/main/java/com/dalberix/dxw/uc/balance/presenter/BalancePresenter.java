package com.dalberix.dxw.uc.balance.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.balance.BalanceContract;
import com.dalberix.dxw.uc.balance.model.BalanceModel;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Loads the withdrawable balance, its limits and the WeChat account it goes to
 * (lhbapp/account/bank); the view parses the body.
 */
public class BalancePresenter implements BalanceContract.IPresenter {
    private final BalanceContract.IView view;
    private final BalanceContract.IModel model;

    public BalancePresenter(BalanceContract.IView view) {
        this.view = view;
        this.model = new BalanceModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        model.getBalanceData(params, new BaseSubscriber<ResponseBody>(view, true) {
            @Override
            public void onSuccess(ResponseBody data) {
                view.sendResultToView(data, params);
            }
        });
    }
}
