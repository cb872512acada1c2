/*
 * Forwards the notice request's parameters and subscriber to the shared HttpHelper. Parsing the
 * raw body is left to the caller, such as ZiXuan2Presenter, which does it with Gson.
 */
package com.dalberix.dxw.main.fragment3.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.main.fragment3.Zixuan2Contract;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 自选公告：请求 dxwapp/zixuan/ann，返回原始响应体
 */
public class ZiXuan2Model implements Zixuan2Contract.IModel {

    @Override
    public void getZiXuanNoticeData(Map<String, String> map, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getZiXuanNoticeData(map, subscriber);
    }
}
