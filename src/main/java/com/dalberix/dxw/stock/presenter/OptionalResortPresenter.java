/*
 * Presenter that hands a parameter map to the model's network request and, on success, passes the
 * raw response body and that same map back to the view, then closes the view's loading dialog.
 */
package com.dalberix.dxw.stock.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.stock.contract.OptionalResortContract;
import com.dalberix.dxw.stock.model.OptionalResortModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class OptionalResortPresenter implements OptionalResortContract.IPresenter {
    OptionalResortContract.IView view;
    OptionalResortContract.IModel model;

    public OptionalResortPresenter(OptionalResortContract.IView view) {
        this.view = view;
        model = new OptionalResortModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        // Only onSuccess is overridden here. params is final so the callback can return the same
        // map with the body, letting the view match the response to its request.
        model.getNetData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                view.sendResultToView(responseBody, params);
                view.dismissLoadingDialog();
            }
        });
    }
}
