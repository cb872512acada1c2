/*
 * Connects the single-stock view to its model: each getDataFromNet call fetches one page through
 * SingleStockModel and hands the reply back to the view with the same parameter map.
 */
package com.dalberix.dxw.startmarket.singlestock;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.startmarket.singlestock.bean.SingleStockBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class SingleStockPresenter implements SingleStockContract.IPresenter {
    SingleStockContract.IModel model;
    SingleStockContract.IView view;

    public SingleStockPresenter(SingleStockContract.IView iView) {
        this.view = iView;
        model = new SingleStockModel();
    }
    @Override
    public void getDataFromNet(final Map<String, String> params) {
        model.getSingleStockData(params, new BaseSubscriber<ResBean<SingleStockBean>>(view, false) {
            @Override
            public void onSuccess(ResBean<SingleStockBean> result) {
                // Passing the request's own params lets the view tell which page this reply
                // answers.
                view.sendListResultToView(result, params);
                view.dismissLoadingDialog();
            }
        });
    }
}
