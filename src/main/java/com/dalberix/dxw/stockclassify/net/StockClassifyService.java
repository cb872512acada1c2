/*
 * Declares Retrofit GET endpoints under /dxwapp/yidong that return RxJava Observables of
 * ResBean-wrapped data, with each map sent as URL query parameters.
 */
package com.dalberix.dxw.stockclassify.net;

import com.dalberix.dxw.stockclassify.yidong.bean.YidongStockData;
import com.dalberix.dxw.stockclassify.yidong.bean.YidongStopData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 选股服务
 */
public interface StockClassifyService {

    /**
     * The leading slash makes the path resolve from the host root of the base URL.
     */
    @GET("/dxwapp/yidong/index")
    Observable<ResBean<YidongStopData>> getYidongList(@QueryMap Map<String, String> options);

    @GET("/dxwapp/yidong/yidong")
    Observable<ResBean<YidongStockData>> getYidongStock(@QueryMap Map<String, String> options);
}
