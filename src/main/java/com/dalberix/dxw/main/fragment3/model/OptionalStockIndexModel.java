/*
 * Passes the index request's parameters and the subscriber straight to the shared HttpHelper
 * instance. The response reaches the caller only through that subscriber, as an unparsed body.
 */
package com.dalberix.dxw.main.fragment3.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.main.fragment3.OptionalStockIndexContract;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 自选页大盘指数：请求 app/stock/zhishu，返回原始响应体
 */
public class OptionalStockIndexModel implements OptionalStockIndexContract.IModel {

    @Override
    public void getZhishuData(Map<String, String> map, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getIndexData(map, subscriber);
    }
}
