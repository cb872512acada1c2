package com.dalberix.dxw.app.net;

import com.dalberix.dxw.app.date.TradeDateData;
import com.dalberix.dxw.app.floatmsg.bean.AppMsgData;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Requests of the app itself: the trading-day calendar (TradingDayManager) and the in-app
 * message poll (AppMsgProcessWrap). Requests run on the io scheduler; results come back on the
 * main thread.
 */
public class AppModel {

    private static AppService createAppService() {
        return HttpHelper.getRetrofit().create(AppService.class);
    }

    public static void getTradingDayData(Map<String, String> params, Subscriber<ResBean<TradeDateData>> subscriber) {
        createAppService().getTradingDayData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void getAppMsgData(Map<String, String> params, Subscriber<ResBean<AppMsgData>> subscriber) {
        createAppService().getAppMsgData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
