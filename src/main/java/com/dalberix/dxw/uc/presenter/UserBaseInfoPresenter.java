/*
 * Fetches a user's base info through its own model and delivers the raw response body to the view
 * with the params used for the request; nothing is parsed here.
 */
package com.dalberix.dxw.uc.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.contract.UserBaseInfoContract;
import com.dalberix.dxw.uc.model.UserBaseInfoModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class UserBaseInfoPresenter implements UserBaseInfoContract.IPresenter {

    UserBaseInfoContract.IView view;
    UserBaseInfoContract.IModel model;

    public UserBaseInfoPresenter(UserBaseInfoContract.IView view) {
        this.view = view;
        this.model = new UserBaseInfoModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        model.getUserBaseInfoData(params, new BaseSubscriber<ResponseBody>(view,false) {
            @Override
            public void onSuccess(ResponseBody data) {
                UserBaseInfoPresenter.this.view.sendUserInfoToView(data, params);
            }
        });
    }
}
