package com.dalberix.dxw.startmarket.ztkp.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.startmarket.ztkp.contract.ZtkpContract;
import com.dalberix.dxw.startmarket.ztkp.model.ZtkpModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class ZtkpPresenter implements ZtkpContract.IPresenter{
    ZtkpContract.IView view;
    ZtkpContract.IModel model;

    public ZtkpPresenter(ZtkpContract.IView view) {
        this.view = view;
        this.model = new ZtkpModel();
    }

    @Override
    public void getDataFromNet(Map<String, String> params, int resetType) {
        model.getZtkpData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody data) {
                // Unlike the baopan presenter, no loading dialog is dismissed here. params and
                // resetType go back to the view unchanged.
                ZtkpPresenter.this.view.sendResultToView(data, params, resetType);
            }
        });
    }
}
