/*
 * Creates its own WpqlModel and, on each getDataFromNet call, hands the parameters to it with a
 * subscriber tied to the view. On success the view receives the raw body together with the
 * original parameter map.
 */
package com.dalberix.dxw.homepage.wpql.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.homepage.wpql.contract.WpqlContract;
import com.dalberix.dxw.homepage.wpql.model.WpqlModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class WpqlPresenter implements WpqlContract.IPresenter{
    WpqlContract.IView view;
    WpqlContract.IModel model;

    public WpqlPresenter(WpqlContract.IView view) {
        this.view = view;
        this.model = new WpqlModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> param) {
        // Only onSuccess is overridden, so failures are left to BaseSubscriber's own handling.
        model.getServerData(param, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody data) {
                WpqlPresenter.this.view.sendResultToView(data, param);
            }
        });
    }

}
