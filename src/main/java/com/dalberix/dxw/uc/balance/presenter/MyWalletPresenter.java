/*
 * Connects the wallet view to a MyWalletModel it builds itself; each getDataFromNet call asks the
 * model for the wallet and, on success, passes the parsed ResBean and the same parameter map back
 * to the view.
 */
package com.dalberix.dxw.uc.balance.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.balance.MyWalletContract;
import com.dalberix.dxw.uc.balance.bean.MyWalletBean;
import com.dalberix.dxw.uc.balance.model.MyWalletModel;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

/**
 * Loads the wallet (/user/wallet/index) and hands the parsed answer to the view.
 */
public class MyWalletPresenter implements MyWalletContract.IPresenter {
    private final MyWalletContract.IView view;
    private final MyWalletContract.IModel model;

    public MyWalletPresenter(MyWalletContract.IView view) {
        this.view = view;
        this.model = new MyWalletModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        model.getMyWalletData(params, new BaseSubscriber<ResBean<MyWalletBean>>(view, true) {
            @Override
            public void onSuccess(ResBean<MyWalletBean> data) {
                // Failure codes are not filtered here; the view checks isSuccess and shows the
                // message itself.
                view.sendResultToView(data, params);
            }
        });
    }
}
