/*
 * Static entry point for this API: each call creates a LhbService from the shared Retrofit
 * instance and returns that request's Observable, which sends nothing until it is subscribed.
 */
package com.dalberix.dxw.lhb.net;

import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.lhb.zhuli.bean.ZhuliData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

public class LhbModel {
    /**
     * A new service proxy is created on every call; nothing is cached here.
     */
    private static LhbService getService() {
        return HttpHelper.getRetrofit().create(LhbService.class);
    }

    public static Observable<ResBean<ZhuliData>> getZhuliList(Map<String, String> map) {
        return getService().getZhuliList(map);
    }
}
