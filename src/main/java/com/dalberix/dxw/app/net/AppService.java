package com.dalberix.dxw.app.net;

import com.dalberix.dxw.app.date.TradeDateData;
import com.dalberix.dxw.app.floatmsg.bean.AppMsgData;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * App-wide requests (UrlConfig.App). Every map entry is sent as a query parameter.
 */
public interface AppService {
    /**
     * 交易日
     */
    @GET(UrlConfig.App.URL_TRADING_DAY)
    Observable<ResBean<TradeDateData>> getTradingDayData(@QueryMap Map<String, String> params);

    /**
     * 网络服务返回的消息
     */
    @GET(UrlConfig.App.URL_APP_MSG)
    Observable<ResBean<AppMsgData>> getAppMsgData(@QueryMap Map<String, String> params);
}
