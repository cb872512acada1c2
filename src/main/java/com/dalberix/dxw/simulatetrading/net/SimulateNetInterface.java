/*
 * Declares the HTTP endpoints of the mock trading feature as a Retrofit service, each returning an
 * RxJava Observable of a ResBean response wrapper. Read-style calls send their parameter map as
 * URL query parameters. Calls that add, delete or save policy groups, and the weituoBuy and
 * weituoSell calls, send it as a form-encoded POST body instead. Endpoints whose reply carries a
 * typed payload name it as the ResBean type argument; the rest use the raw ResBean.
 */
package com.dalberix.dxw.simulatetrading.net;

import com.dalberix.dxw.simulatetrading.bean.FundListData;
import com.dalberix.dxw.simulatetrading.bean.StockListData;
import com.dalberix.dxw.simulatetrading.bean.StockProfitDetailData;
import com.dalberix.dxw.simulatetrading.bean.StrategyData;
import com.dalberix.dxw.simulatetrading.bean.TradeDealListData;
import com.dalberix.dxw.simulatetrading.bean.TradeIndexBean;
import com.dalberix.dxw.simulatetrading.bean.TradeInfoData;
import com.dalberix.dxw.simulatetrading.bean.TradeWithdrawData;
import com.dalberix.dxw.simulatetrading.bean.WeitoListData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime; each method returns an Observable that performs
 * its request when it is subscribed to.
 */
public interface SimulateNetInterface {

    /**
     * Every entry in the map becomes a query parameter of the GET request, and the reply body is
     * not read into a typed payload.
     */
    @GET("/dxwapp/mocktrading/resetTrade")
    Observable<ResBean> getResetTradeData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/saleableList")
    Observable<ResBean<StockListData>> getSearchSellStockData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/search")
    Observable<ResBean<StockListData>> getSearchResultData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/myPolicyGroups")
    Observable<ResBean<StrategyData>> getStrategyData(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/dxwapp/mocktrading/delPolicyGroup")
    Observable<ResBean> postDeleteStrategy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/dxwapp/mocktrading/addPolicyGroup")
    Observable<ResBean> postAddStrategy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/dxwapp/mocktrading/savePolicyGroup")
    Observable<ResBean> postModifyStrategy(@FieldMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/duizhangdan")
    Observable<ResBean<FundListData>> getFundHistoryList(@QueryMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/tradeHistory")
    Observable<ResBean<TradeDealListData>> getDealHistoryList(@QueryMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/holdStockDetail")
    Observable<ResBean<StockProfitDetailData>> getStockHoldDetail(@QueryMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/weituoHistory")
    Observable<ResBean<WeitoListData>> getWeitoHistoryList(@QueryMap Map<String, String> params);

    /**
     * Buy and sell share TradeInfoData as their payload type and differ only in the path.
     */
    @GET("/dxwapp/mocktrading/buy")
    Observable<ResBean<TradeInfoData>> getBuyData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/sell")
    Observable<ResBean<TradeInfoData>> getSellData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/chedanList")
    Observable<ResBean<TradeWithdrawData>> getWithdrawListData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/mocktrading/chedan")
    Observable<ResBean> getWithdrawData(@QueryMap Map<String, String> params);

    @GET("/dxwapp/Mocktrading/index")
    Observable<ResBean<TradeIndexBean>> getIndexData(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/dxwapp/mocktrading/weituoBuy")
    Observable<ResBean> postWeitoBy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/dxwapp/mocktrading/weituoSell")
    Observable<ResBean> postWeitoSell(@FieldMap Map<String, String> params);
}
