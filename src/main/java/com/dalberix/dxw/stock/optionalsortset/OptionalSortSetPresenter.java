/*
 * Connects the view to the model. Each call forwards the params with a subscriber whose success
 * callback hands the body and the same params to the view, then dismisses the loading dialog.
 */
package com.dalberix.dxw.stock.optionalsortset;

import com.dalberix.dxw.base.BaseSubscriber;

import java.util.Map;

import okhttp3.ResponseBody;

public class OptionalSortSetPresenter implements OptionalSortSetContract.IPresenter {

    OptionalSortSetContract.IModel model;
    OptionalSortSetContract.IView view;

    public OptionalSortSetPresenter(OptionalSortSetContract.IView view) {
        this.view = view;
        model = new OptionalSortSetModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        // Only success is overridden here, and any other outcome is left to BaseSubscriber.
        model.getNetData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // The final params map is captured, so the view gets exactly what was sent.
                OptionalSortSetPresenter.this.view.sendResultToView(responseBody, params);
                OptionalSortSetPresenter.this.view.dismissLoadingDialog();
            }
        });
    }
}
