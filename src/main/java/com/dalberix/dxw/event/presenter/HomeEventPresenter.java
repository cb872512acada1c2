/*
 * Presenter that asks the model for one of three event feeds and passes the raw response body back
 * to the view. The view also receives the same params map that was used for the request. Each
 * request uses a BaseSubscriber built with the view and false, and only onSuccess is overridden
 * here. The zixuan request first rewrites its time parameter from a stored preference.
 */
package com.dalberix.dxw.event.presenter;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.event.HomeEventContract;
import com.dalberix.dxw.event.model.HomeEventModel;
import com.dalberix.library.utils.SPUtils;

import java.util.Map;

import okhttp3.ResponseBody;

public class HomeEventPresenter implements HomeEventContract.IPresenter {
    private HomeEventContract.IView view;
    private HomeEventContract.IModel model;

    public HomeEventPresenter(HomeEventContract.IView view) {
        // Fails at once with a NullPointerException on a null view, since every success callback
        // writes to it.
        this.view = Preconditions.checkNotNull(view, "HomePageContract.IView cannot be null");
        this.model = new HomeEventModel();
    }

    @Override
    public void getEventDataFromNet(Map<String, String> params) {
        model.getHomeEventData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody bean) {
                HomeEventPresenter.this.view.sendResultToView(bean, params);
            }
        });
    }

    @Override
    public void getZixuanEventDataFromNet(Map<String, String> params) {
        // Any caller-supplied time is dropped first, so the stored value is sent, or no time at
        // all when none is stored. This changes the caller's own map, which is also the map the
        // view receives later.
        params.remove("time");
        String recommendTime = SPUtils.getString(DxwApp.instance(), "SP_KEY_RECOMMEND_TIME_EVENT", "");
        if(!TextUtils.isEmpty(recommendTime)) {
            params.put("time", recommendTime);
        }
        model.getZixuanEventData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody bean) {
                try {
                    HomeEventPresenter.this.view.sendResultToView(bean, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getCollectEventDataFromNet(Map<String, String> params) {
        model.getCollectEventData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody bean) {
                HomeEventPresenter.this.view.sendResultToView(bean, params);
            }
        });
    }
}
