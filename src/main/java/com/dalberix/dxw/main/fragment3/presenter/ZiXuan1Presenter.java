/*
 * Builds one subscriber per call, starts the request through ZiXuan1Model with it and returns it,
 * so the caller holds the same subscriber that receives the result. onSuccess chooses between the
 * data and error callbacks, and onEnd closes the refresh.
 */
package com.dalberix.dxw.main.fragment3.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.main.fragment3.Zixuan1Contract;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanListData;
import com.dalberix.dxw.main.fragment3.model.ZiXuan1Model;

import java.util.Map;

/**
 * 自选列表数据：code 为 10000 时把列表结果交给 view，否则提示错误信息；请求结束（成功或失败）后通知 view 停止下拉刷新
 */
public class ZiXuan1Presenter implements Zixuan1Contract.IPresenter {
    private Zixuan1Contract.IView view;
    private Zixuan1Contract.IModel model;

    public ZiXuan1Presenter(Zixuan1Contract.IView view) {
        this.view = view;
        this.model = new ZiXuan1Model();
    }

    /**
     * 返回本次请求的 subscriber，调用方可在下次请求前 disPose 掉它
     */
    @Override
    public BaseSubscriber<ZiXuanListData> getZiXuanListDataFromNet(Map<String, String> map) {
        // true: the view decides in showLoadingDialog whether a progress dialog is really shown.
        BaseSubscriber<ZiXuanListData> subscriber = new BaseSubscriber<ZiXuanListData>(view, true) {
            @Override
            public void onSuccess(ZiXuanListData data) {
                if (data != null && data.code == 10000) {
                    view.sendZiXuanToView(data);
                } else {
                    // Null data leads to showErrorMsg(null), so the view must accept a null
                    // message.
                    view.showErrorMsg(data == null ? null : data.msg);
                }
            }

            @Override
            public void onEnd() {
                view.setRefreshFinish();
            }
        };
        // The request starts before the subscriber is returned, so a caller that disposes it later
        // is stopping a request that is already running.
        model.getZiXuanListData(map, subscriber);
        return subscriber;
    }
}
