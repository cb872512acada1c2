/*
 * Retrofit interface for one GET endpoint. Every map entry becomes a query parameter, and the
 * response arrives as an RxJava Observable of ResBean.
 */
package com.dalberix.dxw.trade.net;

import com.dalberix.dxw.trade.bean.TradePromptData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TradeService {

    @GET("/app/ad/getHuaxiPup")
    Observable<ResBean<TradePromptData>> getTradePromptData(@QueryMap Map<String, String> params);
}
