/*
 * Presenter for the feature-stock list. It builds its model inline, so every request goes to
 * HttpHelper's getFeatureStockData. On success it hands the wrapped result and the original
 * request map back to the view, then dismisses the view's loading dialog.
 */
package com.dalberix.dxw.startmarket.singlestock;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.singlestock.bean.SingleStockBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class FeatrueStockPresenter implements SingleStockContract.IPresenter {

    SingleStockContract.IView view;
    SingleStockContract.IModel model;

    public FeatrueStockPresenter(SingleStockContract.IView view) {
        this.view = view;
        model = new SingleStockContract.IModel() {
            @Override
            public void getSingleStockData(Map<String, String> map, BaseSubscriber<ResBean<SingleStockBean>> subscriber) {
                HttpHelper.getInstance().getFeatureStockData(map, subscriber);
            }
        };
    }


    @Override
    public void getDataFromNet(final Map<String, String> map) {
        // The view and false are passed to BaseSubscriber, and what that flag does is decided
        // there. Only onSuccess is overridden, so any other outcome is left to BaseSubscriber's
        // own handling.
        model.getSingleStockData(map, new BaseSubscriber<ResBean<SingleStockBean>>(view, false) {
            @Override
            public void onSuccess(ResBean<SingleStockBean> t) {
                // The same map that was sent is echoed back alongside the result.
                view.sendListResultToView(t, map);
                view.dismissLoadingDialog();
            }
        });
    }
}
