/*
 * Passes the caller's params to its model to update real-name data and, on success, hands the raw
 * response body back to the view together with those same params.
 */
package com.dalberix.dxw.uc.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.contract.AuthRealNameContract;
import com.dalberix.dxw.uc.model.AuthRealNameModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class AuthRealNamePresenter implements AuthRealNameContract.IPresenter {

    AuthRealNameContract.IView view;
    AuthRealNameContract.IModel model;

    /**
     * The model is always created here, so each presenter gets its own AuthRealNameModel; only the
     * view is supplied.
     */
    public AuthRealNamePresenter(AuthRealNameContract.IView view) {
        this.view = view;
        this.model = new AuthRealNameModel();
    }
    @Override
    public void updateDataFromNet(final Map<String, String> params) {
        model.getUpdateAuthRealNameData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody data) {
                AuthRealNamePresenter.this.view.updateResultToView(data, params);
            }
        });
    }
}
