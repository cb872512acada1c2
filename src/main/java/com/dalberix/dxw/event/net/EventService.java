/*
 * Retrofit declarations for the two event endpoints. Each GET sends every entry of the params map
 * as a query parameter and returns an Observable of the response parsed into a ResBean.
 */
package com.dalberix.dxw.event.net;

import com.dalberix.dxw.event.invest.bean.InvestCanendarData;
import com.dalberix.dxw.event.risk.bean.RiskEventData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface EventService {
    /**
     * 事件日历
     */
    @GET("/dxwapp/event/calendar")
    Observable<ResBean<InvestCanendarData>> getEventCalendar(@QueryMap Map<String, String> params);

    /**
     * 风险事件
     */
    @GET("/dxwapp/gegu/saoleiEvent")
    Observable<ResBean<RiskEventData>> getStockRiskEventData(@QueryMap Map<String, String> params);
}
