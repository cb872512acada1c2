/*
 * Drives the operate-history screen by building its own model in the constructor and forwarding
 * request maps to it. Each request gets a BaseSubscriber bound to the view.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.DepartOperateHisInfo;
import com.dalberix.dxw.lhb.salesdepartdetails.contract.OperateHistoryContract;
import com.dalberix.dxw.lhb.salesdepartdetails.model.OperateHistoryModel;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class OperateHistoryPresenter implements OperateHistoryContract.IPresenter {
    private OperateHistoryContract.IView view;
    private OperateHistoryContract.IModel model;

    public OperateHistoryPresenter(OperateHistoryContract.IView view) {
        this.model = new OperateHistoryModel();
        this.view = view;
    }

    @Override
    public void getDataFromNet(Map<String, String> map) {
        // Only onSuccess is overridden, so failures fall to BaseSubscriber's own handling.
        model.getServerData(map, new BaseSubscriber<ResBean<DepartOperateHisInfo>>(this.view, false) {
            @Override
            public void onSuccess(ResBean<DepartOperateHisInfo> info) {
                // The result reaches the view first, and the loading dialog is closed only after
                // sendResultToView returns.
                view.sendResultToView(info);
                view.dismissLoadingDialog();
            }
        });
    }
}
