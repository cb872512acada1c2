/*
 * Turns a query map into an RxJava Observable of the CangWeiData response, using HttpHelper's
 * Retrofit to build the NetService.
 */
package com.dalberix.dxw.cangwei.net;

import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.cangwei.bean.CangWeiData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

public class NetModel {

    /**
     * Builds a new NetService proxy on every call rather than caching one.
     */
    private static NetService createNetService() {
        return HttpHelper.getRetrofit().create(NetService.class);
    }

    public static Observable<ResBean<CangWeiData>> getCangWeiDataSync(Map<String, String> map) {
        return createNetService().getCangWeiData(map);
    }
}
