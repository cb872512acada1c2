/*
 * Issues the prompt-data GET through a TradeService built from HttpHelper's Retrofit instance. The
 * request runs on the RxJava io scheduler, and results reach the subscriber on the Android main
 * thread.
 */
package com.dalberix.dxw.trade.net;

import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.trade.bean.TradePromptData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TradeModel {
    private static TradeService getService() {
        // A new service proxy is created on every call.
        return HttpHelper.getRetrofit().create(TradeService.class);
    }

    public static void getTradePromptData(Map<String, String> params, Subscriber<ResBean<TradePromptData>> subscriber){

        getService().getTradePromptData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
