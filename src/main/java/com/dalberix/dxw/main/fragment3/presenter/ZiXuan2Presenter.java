/*
 * Requests notices through ZiXuan2Model and, inside onSuccess, parses the raw body into
 * ZiXuanNoticeData with Gson. The four checks below choose between the data and no-data callbacks,
 * so each delivered body triggers exactly one of the two.
 */
package com.dalberix.dxw.main.fragment3.presenter;

import com.google.gson.Gson;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.main.fragment3.Zixuan2Contract;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanNoticeData;
import com.dalberix.dxw.main.fragment3.model.ZiXuan2Model;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 自选公告：把原始响应解析成 ZiXuanNoticeData；code 为 10000 且带列表时交给 view 显示，否则显示无数据
 */
public class ZiXuan2Presenter implements Zixuan2Contract.IPresenter {
    private Zixuan2Contract.IView view;
    private Zixuan2Contract.IModel model;

    public ZiXuan2Presenter(Zixuan2Contract.IView view) {
        this.view = view;
        this.model = new ZiXuan2Model();
    }

    @Override
    public void getZiXuanNoticeFromNet(Map<String, String> map) {
        model.getZiXuanNoticeData(map, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody body) {
                ZiXuanNoticeData data = null;
                try {
                    // Gson fills the class directly, and body.string() consumes the body. A read
                    // or parse error is only printed and leaves data null.
                    data = new Gson().fromJson(body.string(), ZiXuanNoticeData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty list still goes to the view, which ends paging on a short page.
                if (data != null && data.code == 10000 && data.data != null && data.data.list != null) {
                    view.sendZixuanNoticeToView(data);
                } else {
                    // Reached on a parse failure, a code other than 10000, or a missing data
                    // object or list.
                    view.sendNoDataToView();
                }
            }
        });
    }
}
