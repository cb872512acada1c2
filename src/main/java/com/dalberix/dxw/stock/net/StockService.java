/*
 * Retrofit interface for stock endpoints. Each method issues a GET to a fixed path, encodes the
 * map entries as query parameters via @QueryMap, and returns an RxJava Observable of a ResBean
 * wrapping the parsed payload; StockModel creates it and chooses the threads.
 */
package com.dalberix.dxw.stock.net;

import com.dalberix.dxw.startmarket.bean.FullViewData;
import com.dalberix.dxw.stock.bean.IndexChengFenStockData;
import com.dalberix.dxw.stock.detail.bean.StockDapanBean;
import com.dalberix.dxw.stock.detail.bean.StockLiangDianData;
import com.dalberix.dxw.stock.rank.bean.SearchBkData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host root of the base URL,
 * dropping any path segment the base URL has.
 */
public interface StockService {

    /**
     * 获取贡献度数据
     */
    @GET("/stock/quotation/gongXianDu")
    Observable<ResBean<IndexChengFenStockData>> getGongXianStockData(@QueryMap Map<String, String> params);
    
    /**
     * 获取指数对应的数据
     */
    @GET("/stock/quotation/chengfenStcok")
    Observable<ResBean<IndexChengFenStockData>> getChengfenStockData(@QueryMap Map<String, String> params);
    
    /**
     * 获取大盘数据
     */
    @GET("/app/stock/rzrq")
    Observable<ResBean<StockDapanBean>> getStockRzrq(@QueryMap Map<String, String> params);
    
    /**
     * 获取个股扫雷图
     */
    @GET("/dxwapp/gegu/saolei")
    Observable<ResBean<StockLiangDianData>> getStockLiangDianData(@QueryMap Map<String, String> params);
    
    /**
     * 获取板块相关股票
     */
    @GET("/app/Search/bkSearch")
    Observable<ResBean<SearchBkData>> getBkList(@QueryMap Map<String, String> params);

    @GET("/app/stock/baopan")
    Observable<ResBean<FullViewData>> getBaopanList(@QueryMap Map<String, String> params);
}
