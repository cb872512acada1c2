/*
 * Retrofit interface with one GET request; each map entry becomes a query parameter, and the body
 * is parsed into a ResBean wrapping ZhuliData.
 */
package com.dalberix.dxw.lhb.net;

import com.dalberix.dxw.lhb.zhuli.bean.ZhuliData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LhbService {
    /**
     * The leading slash makes this path replace any path part of the base URL.
     */
    @GET("/lhbapp/stock/zlcclist")
    Observable<ResBean<ZhuliData>> getZhuliList(@QueryMap Map<String, String> map);
}
