/*
 * Sends user base-info changes through its own model and, once the request succeeds, passes the
 * raw response body to the view along with the exact params map that was submitted.
 */
package com.dalberix.dxw.uc.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.contract.UpdateUserBaseInfoContract;
import com.dalberix.dxw.uc.model.UpdateUserBaseInfoModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class UpdateUserBaseInfoPresenter implements UpdateUserBaseInfoContract.IPresenter {

    UpdateUserBaseInfoContract.IView view;
    UpdateUserBaseInfoContract.IModel model;

    public UpdateUserBaseInfoPresenter(UpdateUserBaseInfoContract.IView view) {
        this.view = view;
        this.model = new UpdateUserBaseInfoModel();
    }
    @Override
    public void updateDataFromNet(final Map<String, String> params) {
        // Only onSuccess is overridden, so any other outcome is left to BaseSubscriber, which is
        // also given the view.
        model.getUpdateUserBaseInfoData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody data) {
                UpdateUserBaseInfoPresenter.this.view.updateResultToView(data, params);
            }
        });
    }
}
