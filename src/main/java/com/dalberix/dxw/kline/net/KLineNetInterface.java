/*
 * Declares the Retrofit endpoints for minute, K-line and five-day chart data for stocks, the
 * market and sectors, plus the auction data, the hot backtrack info, and two form POSTs. GET
 * methods turn every map entry into a query parameter, and the POST methods send the map as a
 * form-encoded body. Two methods share the jihejingjia path and differ only in the type the reply
 * is parsed into. The interface is package-private, so callers outside this package reach it
 * through KLineNetHelper.
 */
package com.dalberix.dxw.kline.net;

import com.dalberix.dxw.kline.bean.ChartFiveDayData;
import com.dalberix.dxw.kline.bean.ChartKLineData;
import com.dalberix.dxw.kline.bean.ChartMiniteBidingData;
import com.dalberix.dxw.kline.bean.ChartMiniteData;
import com.dalberix.dxw.kline.bean.KLineHotBacktraceData;
import com.dalberix.dxw.stock.detail.panhou.bean.PanhouChartMiniteData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every path begins with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path segment the base URL carries. Retrofit rejects a null key or value in a QueryMap with
 * an IllegalArgumentException, so callers' maps must hold none.
 */
interface KLineNetInterface {
    // 个股分时
    @GET("/hangqing/stock/fenshi")
    Observable<ResBean<ChartMiniteData>> getStockMiniteData(@QueryMap Map<String, String> map);

    // 个股盘后交易分时
    @GET("/hangqing/stock/panhoujiaoyi")
    Observable<ResBean<PanhouChartMiniteData>> getStockPanhouMiniteData(@QueryMap Map<String, String> map);

    // 大盘分时
    @GET("/hangqing/dapan/fenshi")
    Observable<ResBean<ChartMiniteData>> getDapanMiniteData(@QueryMap Map<String, String> map);

    // 板块分时
    @GET("/hangqing/bankuai/fenshi")
    Observable<ResBean<ChartMiniteData>> getBankuaMiniteData(@QueryMap Map<String, String> map);

    // 分时集合竞价
    @GET("/hangqing/stock/jihejingjia")
    Observable<ResBean<ChartMiniteData>> getMiniteBiddingData2(@QueryMap Map<String, String> map);

    // 分时集合竞价
    @GET("/hangqing/stock/jihejingjia")
    Observable<ResBean<ChartMiniteBidingData>> getMiniteBiddingData(@QueryMap Map<String, String> map);

    // 个股K线
    @GET("/hangqing/stock/kline")
    Observable<ResBean<ChartKLineData>> getStockKLineData(@QueryMap Map<String, String> map);

    // 大盘K线
    @GET("/hangqing/dapan/kline")
    Observable<ResBean<ChartKLineData>> getDapanKLineData(@QueryMap Map<String, String> map);

    // 板块K线
    @GET("/hangqing/bankuai/kline")
    Observable<ResBean<ChartKLineData>> getBankuaiKLineData(@QueryMap Map<String, String> map);

    // 个股5日数据
    @GET("/hangqing/stock/wuri")
    Observable<ResBean<ChartFiveDayData>> getStockFiveDayData(@QueryMap Map<String, String> map);

    // 大盘5日数据
    @GET("/hangqing/dapan/wuri")
    Observable<ResBean<ChartFiveDayData>> getDapanFiveDayData(@QueryMap Map<String, String> map);

    // 板块5日数据
    @GET("/hangqing/bankuai/wuri")
    Observable<ResBean<ChartFiveDayData>> getBankuakFiveDayData(@QueryMap Map<String, String> map);

    // 热点回踩信息
    @GET("/hangqing/dapan/hotBacktrackInfo")
    Observable<ResBean<KLineHotBacktraceData>> getHotBacktraceData(@QueryMap Map<String, String> data);

    /**
     * FieldMap requires FormUrlEncoded. Each entry goes into the POST body as a form field, under
     * the same no-null rule as QueryMap. The reply is read as an untyped ResBean.
     */
    @FormUrlEncoded
    @POST("/hangqing/stock/switchFutuChange")
    Observable<ResBean> postFutuSwitch(@FieldMap Map<String, String> map);

    /**
     * Uses the same form encoding as postFutuSwitch. KLineNetHelper returns this call unsubscribed
     * instead of subscribing it for the caller.
     */
    @FormUrlEncoded
    @POST("/hangqing/stock/closeDiejia")
    Observable<ResBean> postKLineCloseDiejia(@FieldMap Map<String, String> map);
}
