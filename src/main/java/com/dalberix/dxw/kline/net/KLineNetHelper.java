/*
 * Wraps the Retrofit service for K-line chart endpoints behind static calls. Every public method
 * builds a fresh Retrofit instance through getService, creates the service proxy, and forwards its
 * map unchanged to the matching endpoint. Most methods return the Observable without subscribing
 * and without choosing threads, so the caller decides when the request runs and where the result
 * is delivered. getHotBacktraceData and postFutuSwitch instead subscribe at once: they run the
 * request on the IO scheduler and deliver the reply to the given Subscriber on the Android main
 * thread.
 */
package com.dalberix.dxw.kline.net;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.OkHttpClientUtils;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.kline.bean.ChartFiveDayData;
import com.dalberix.dxw.kline.bean.ChartKLineData;
import com.dalberix.dxw.kline.bean.ChartMiniteBidingData;
import com.dalberix.dxw.kline.bean.ChartMiniteData;
import com.dalberix.dxw.kline.bean.KLineHotBacktraceData;
import com.dalberix.dxw.stock.detail.panhou.bean.PanhouChartMiniteData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class KLineNetHelper {
    @NonNull
    private static Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(UrlConfig.Base.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClientUtils.getInstance(false))
                .build();
    }

    /**
     * Returns a new proxy over a newly built Retrofit each time. No request is sent until the
     * returned Observable is subscribed.
     */
    private static KLineNetInterface getService() {
        return buildRetrofit().create(KLineNetInterface.class);
    }

    /**
     * The call adapter made by RxJava2CallAdapterFactory.create() runs the request on whichever
     * thread subscribes. Callers of the Observable-returning methods here should therefore add
     * subscribeOn to move the request off the main thread.
     */
    public static Observable<ResBean<ChartMiniteData>> getBankuaMiniteData(Map<String, String> params) {
        return getService().getBankuaMiniteData(params);
    }

    public static Observable<ResBean<ChartKLineData>> getBankuaiData(Map<String, String> params) {
        return getService().getBankuaiKLineData(params);
    }

    public static Observable<ResBean<ChartFiveDayData>> getBankuakFiveDayData(Map<String, String> map) {
        return getService().getBankuakFiveDayData(map);
    }

    public static Observable<ResBean<ChartFiveDayData>> getDapanFiveDayData(Map<String, String> map) {
        return getService().getDapanFiveDayData(map);
    }

    public static Observable<ResBean<ChartKLineData>> getDapanKLineData(Map<String, String> map) {
        return getService().getDapanKLineData(map);
    }

    public static Observable<ResBean<ChartMiniteData>> getDapanMiniteData(Map<String, String> params) {
        return getService().getDapanMiniteData(params);
    }

    /**
     * Subscribes immediately: the request runs on Schedulers.io() and the result reaches the
     * subscriber on the main thread, so the caller gets nothing back to manage.
     */
    public static void getHotBacktraceData(Map<String, String> data, Subscriber<ResBean<KLineHotBacktraceData>> subscriber) {
        getService().getHotBacktraceData(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * This method and getMiniteBidingData2 call the same jihejingjia path. This one parses the
     * reply as ChartMiniteBidingData, and the other parses it as ChartMiniteData.
     */
    public static Observable<ResBean<ChartMiniteBidingData>> getMiniteBidingData(Map<String, String> params) {
        return getService().getMiniteBiddingData(params);
    }

    public static Observable<ResBean<ChartMiniteData>> getMiniteBidingData2(Map<String, String> params) {
        return getService().getMiniteBiddingData2(params);
    }

    public static Observable<ResBean<ChartFiveDayData>> getStockFiveDayData(Map<String, String> map) {
        return getService().getStockFiveDayData(map);
    }

    public static Observable<ResBean<ChartKLineData>> getStockKLineData(Map<String, String> map) {
        return getService().getStockKLineData(map);
    }

    public static Observable<ResBean<ChartMiniteData>> getStockMiniteData(Map<String, String> map) {
        return getService().getStockMiniteData(map);
    }

    public static Observable<ResBean<PanhouChartMiniteData>> getStockPanhouMiniteData(Map<String, String> map) {
        return getService().getStockPanhouMiniteData(map);
    }

    /**
     * The map is sent as form fields. The reply is a raw ResBean with no typed data.
     */
    public static void postFutuSwitch(Map<String, String> map, Subscriber<ResBean> subscriber) {
        getService().postFutuSwitch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Unlike postFutuSwitch, this returns the Observable unsubscribed, so the POST is not sent
     * until the caller subscribes.
     */
    public static Observable<ResBean> postKLineCloseDiejia(Map<String, String> map) {
        return getService().postKLineCloseDiejia(map);
    }
}
