/*
 * Connects a view to a ZpzyModel that the constructor creates itself. getDataFromNet passes the
 * map to the model. On success, it hands the raw body and the original map back to the view.
 */
package com.dalberix.dxw.homepage.zpzy.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.homepage.zpzy.contract.ZpzyContract;
import com.dalberix.dxw.homepage.zpzy.model.ZpzyModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class ZpzyPresenter implements ZpzyContract.IPresenter {

    ZpzyContract.IModel model;
    ZpzyContract.IView view;

    public ZpzyPresenter(ZpzyContract.IView view) {
        this.view = view;
        model = new ZpzyModel();
    }

    @Override
    public void getDataFromNet(Map<String, String> map) {
        // Only onSuccess is overridden here. Other outcomes are left to BaseSubscriber, which is
        // given the view and false.
        model.getServerData(map, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody data) {
                view.sendResultToView(data, map);
            }
        });
    }
}
