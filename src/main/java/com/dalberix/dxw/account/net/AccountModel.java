/*
 * Static entry points for the account endpoints in AccountService. Each method except one runs its
 * request on the io scheduler and delivers results to the given subscriber on the Android main
 * thread, so callbacks may touch views. getNewUserWelfareDataSync instead returns the bare
 * Observable, leaving threading and subscription to the caller.
 */
package com.dalberix.dxw.account.net;

import com.dalberix.dxw.account.bean.WelfareData;
import com.dalberix.dxw.account.device.bean.DeviceData;
import com.dalberix.dxw.account.welfare.bean.NewUserWelfareData;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AccountModel {

    /**
     * Builds a proxy on each call from whatever Retrofit instance HttpHelper currently returns.
     */
    private static AccountService getService() {
        return HttpHelper.getRetrofit().create(AccountService.class);
    }

    public static void getWelfareData(Map<String, String> map, Subscriber<ResBean<WelfareData>> subscriber) {
        // subscribeOn sets where the HTTP call runs and observeOn where callbacks arrive; without
        // observeOn, subscribers would run on an io thread.
        getService().getWelfareData(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
    }

    /**
     * No schedulers are applied, and the request is not sent until the caller subscribes.
     */
    public static Observable<ResBean<NewUserWelfareData>> getNewUserWelfareDataSync(Map<String, String> map) {
        return getService().getNewUserWelfareData(map);
    }

    /**
     * 提交交易授权信息
     */
    public static void postTradeAuthorityInfo(Map<String, String> map, Subscriber<ResBean> subscriber) {
        // DialogTradeAuthorityTips calls this with the bean's yes or no parameter map.
        getService().postTradeAuthorityInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
    }


    public static void getDeviceList(Map<String, String> map, Subscriber<ResBean<DeviceData>> subscriber) {
        getService().getDeviceList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
    }

    public static void postRemoveDevice(Map<String, String> map, Subscriber<ResBean> subscriber) {
        getService().postRemoveDevice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static void postSetMainDevice(Map<String, String> map, Subscriber<ResBean> subscriber) {
        getService().postSetMainDevice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The body is an unparameterized ResBean, so callers get only the success flag and message.
     */
    public static void getAuthorizeHexunData(Map<String, String> map, Subscriber<ResBean> subscriber) {
        getService().getAuthorizeHexunData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
