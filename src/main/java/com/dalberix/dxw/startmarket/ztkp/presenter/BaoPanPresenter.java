package com.dalberix.dxw.startmarket.ztkp.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.startmarket.ztkp.contract.BaoPanContract;
import com.dalberix.dxw.startmarket.ztkp.model.BaoPanModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class BaoPanPresenter implements BaoPanContract.IPresenter{
    BaoPanContract.IView view;
    BaoPanContract.IModel model;

    public BaoPanPresenter(BaoPanContract.IView view) {
        this.view = view;
        this.model = new BaoPanModel();
    }

    @Override
    public void getDataFromNet(Map<String, String> params) {
        model.getBaoPanData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody data) {
                // The result reaches the view before the loading dialog is dismissed. params are
                // echoed back so the view can tell which request answered.
                BaoPanPresenter.this.view.sendResultToView(data, params);
                BaoPanPresenter.this.view.dismissLoadingDialog();
            }
        });
    }
}
