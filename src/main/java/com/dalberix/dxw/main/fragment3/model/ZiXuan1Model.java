/*
 * Forwards the watchlist list request to the shared HttpHelper, which delivers a ZiXuanListData
 * object to the subscriber. The index and notice models, by contrast, receive a raw response body.
 */
package com.dalberix.dxw.main.fragment3.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.main.fragment3.Zixuan1Contract;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanListData;

import java.util.Map;

/**
 * 自选列表：请求 dxwapp/zixuan/list，结果只经 subscriber 返回
 */
public class ZiXuan1Model implements Zixuan1Contract.IModel {

    @Override
    public void getZiXuanListData(Map<String, String> map, BaseSubscriber<ZiXuanListData> subscriber) {
        HttpHelper.getInstance().getZiXuanListData(map, subscriber);
    }
}
