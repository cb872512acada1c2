/*
 * Requests index data through OptionalStockIndexModel and turns the raw body into
 * ResBean<ZSAllBean> with Gson inside onSuccess. A parse failure, an unsuccessful result or
 * missing data all end in showNoIndexDataView, so each delivered body triggers exactly one of the
 * view's two callbacks.
 */
package com.dalberix.dxw.main.fragment3.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.main.fragment3.OptionalStockIndexContract;
import com.dalberix.dxw.main.fragment3.bean.ZSAllBean;
import com.dalberix.dxw.main.fragment3.model.OptionalStockIndexModel;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 自选页大盘指数：把原始响应解析成 ZSAllBean；请求成功且有数据时交给 view，否则显示无指数
 */
public class OptionalStockIndexPresenter implements OptionalStockIndexContract.IPresenter {
    private OptionalStockIndexContract.IView view;
    private OptionalStockIndexContract.IModel model;

    public OptionalStockIndexPresenter(OptionalStockIndexContract.IView view) {
        this.view = view;
        this.model = new OptionalStockIndexModel();
    }

    @Override
    public void getZhishuDataFromNet(Map<String, String> map) {
        model.getZhishuData(map, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody body) {
                ResBean<ZSAllBean> res = null;
                try {
                    // The TypeToken keeps the generic type, so Gson builds a ZSAllBean for data
                    // rather than a plain map. body.string() reads the body, which can be read
                    // only once.
                    res = new Gson().fromJson(body.string(), new TypeToken<ResBean<ZSAllBean>>() {
                    }.getType());
                } catch (Exception e) {
                    // A read or parse error is only printed; res stays null and the no-index
                    // branch below runs.
                    e.printStackTrace();
                }
                if (res != null && res.isSuccess() && res.getData() != null) {
                    view.sendIndexToView(res.getData());
                } else {
                    view.showNoIndexDataView();
                }
            }
        });
    }
}
