/*
 * Connects the data-center view to its model: the presenter creates its own DataCenterModel,
 * passes the request parameters to it, and forwards a successful response, together with the same
 * parameter map, back to the view through sendResultToView.
 */
package com.dalberix.dxw.homepage.datacenter.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.homepage.datacenter.bean.DataCenterBean;
import com.dalberix.dxw.homepage.datacenter.contract.DataCenterContract;
import com.dalberix.dxw.homepage.datacenter.model.DataCenterModel;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class DataCenterPresenter implements DataCenterContract.IPresenter {
    DataCenterContract.IView view;
    DataCenterContract.IModel model;
    public DataCenterPresenter(DataCenterContract.IView view) {
        this.view = view;
        this.model = new DataCenterModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        // Only onSuccess is overridden here, so every other outcome is left to BaseSubscriber's
        // own handling.
        model.getServerData(params, new BaseSubscriber<ResBean<DataCenterBean>>(view, false) {
            @Override
            public void onSuccess(ResBean<DataCenterBean> bean) {
                DataCenterPresenter.this.view.sendResultToView(bean, params);
            }
        });
    }
}
