/*
 * Posts a mobile verification form to the UC service and passes the parsed ResBean to the caller's
 * Subscriber. Each call creates UcNetService from HttpHelper's UC Retrofit. The request runs on
 * the RxJava IO scheduler, and results and errors reach the subscriber on the Android main thread.
 */
package com.dalberix.dxw.base.net.uc;

import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UcNetModel {
    private static UcNetService getUcService() {
        return HttpHelper.getRetrofitUC().create(UcNetService.class);
    }

    public static void postVerifyMobile(Map<String, String> params, Subscriber<ResBean> subscriber) {
        getUcService().postVerifyMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
