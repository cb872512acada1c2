/*
 * Static entry points for the event calendar and stock risk event requests. Each call builds an
 * EventService proxy from HttpHelper's Retrofit instance and runs the request on the IO scheduler.
 * The parsed ResBean is then delivered to the subscriber on the Android main thread, so
 * subscribers may update views directly.
 */
package com.dalberix.dxw.event.net;

import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.event.invest.bean.InvestCanendarData;
import com.dalberix.dxw.event.risk.bean.RiskEventData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class EventModel {
    private static EventService getEventService() {
        // Creates a new service proxy on every call rather than keeping one.
        return HttpHelper.getRetrofit().create(EventService.class);
    }

    /**
     * 事件日历
     */
    public static void getEventCalendar(Map<String, String> params, Subscriber<ResBean<InvestCanendarData>> subscriber) {
        getEventService().getEventCalendar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取风险事件数据
     */
    public static void getStockRiskEventData(Map<String, String> params, Subscriber<ResBean<RiskEventData>> subscriber) {
        getEventService().getStockRiskEventData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
