/*
 * Implements the home event contract's model by forwarding each of its three requests (home,
 * zixuan and collect event data) to the shared HttpHelper instance. The caller's query map and
 * subscriber are passed straight through. It holds no state and does no parsing, so the raw
 * ResponseBody reaches the subscriber unchanged.
 */
package com.dalberix.dxw.event.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.event.HomeEventContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class HomeEventModel implements HomeEventContract.IModel {
    @Override
    public void getHomeEventData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getHomeEventData(params, subscriber);
    }

    @Override
    public void getZixuanEventData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getZixuanEventData(params, subscriber);
    }

    @Override
    public void getCollectEventData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getCollectEventData(params, subscriber);
    }
}
