/*
 * Forwards the request map and subscriber straight to HttpHelper's getZpzyData and adds no caching
 * or transformation. Results reach the caller only through the subscriber.
 */
package com.dalberix.dxw.homepage.zpzy.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.zpzy.contract.ZpzyContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class ZpzyModel implements ZpzyContract.IModel{
    @Override
    public void getServerData(Map<String, String> map, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getZpzyData(map, subscriber);
    }
}
