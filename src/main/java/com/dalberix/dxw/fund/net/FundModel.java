/*
 * Gives static entry points to the fund endpoints declared in FundService. The methods ending in
 * "Sync", along with getFundDetailData, getFundManagerData, getFundProfitHistoryData and
 * getInstitutionReseachData, hand back the Retrofit Observable untouched, so the caller picks the
 * threads and subscribes. The three void methods instead run the request on the io scheduler and
 * deliver the result to the given Subscriber on the Android main thread. No service instance is
 * kept between calls.
 */
package com.dalberix.dxw.fund.net;

import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.fund.bean.FundChiCangData;
import com.dalberix.dxw.fund.bean.FundEventData;
import com.dalberix.dxw.fund.bean.FundListData;
import com.dalberix.dxw.fund.bean.FundProfitHistoryData;
import com.dalberix.dxw.fund.hold.detail.bean.FundHoldData;
import com.dalberix.dxw.fund.hold.perspective.bean.HoldPerspectiveData;
import com.dalberix.dxw.fund.ui.bean.FundDetailData;
import com.dalberix.dxw.fund.ui.bean.FundManagerData;
import com.dalberix.dxw.stock.eventindustry.bean.EventCheckBean;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FundModel {

    /**
     * Builds a new FundService proxy from HttpHelper's Retrofit on each call. Callers share no
     * state through this method.
     */
    private static FundService getService() {
        return HttpHelper.getRetrofit().create(FundService.class);
    }

    /**
     * The returned Observable is cold: no request is made until someone subscribes. No schedulers
     * are applied, so the caller must add subscribeOn and observeOn before touching views.
     */
    public static Observable<ResBean<FundListData>> getFundDataSync(Map<String, String> map) {
        return getService().getFundList(map);
    }

    public static Observable<ResBean<HoldPerspectiveData>> getFundHoldPerspectiveDataSync(Map<String, String> map) {
        return getService().getFundHoldPerspectiveData(map);
    }

    public static Observable<ResBean<FundHoldData>> getFundHoldDetailDataSync(Map<String, String> map) {
        return getService().getFundHoldDetailData(map);
    }

    public static Observable<ResBean<FundDetailData>> getFundDetailData(Map<String, String> map) {
        return getService().getFundDetailData(map);
    }

    public static Observable<ResBean<FundManagerData>> getFundManagerData(Map<String, String> map) {
        return getService().getFundManagerData(map);
    }

    public static Observable<ResBean<FundProfitHistoryData>> getFundProfitHistoryData(Map<String, String> map) {
        return getService().getFundProfitHistoryData(map);
    }

    public static Observable<ResBean<HoldPerspectiveData>> getInstitutionReseachData(Map<String, String> map) {
        return getService().getInstitutionReseachData(map);
    }

    /**
     * Subscribes at once, so the request starts as soon as this returns. Retrofit runs the network
     * call on the io scheduler, and callbacks reach the subscriber on the main thread.
     */
    public static void getFundChiCangData(Map<String, String> map, Subscriber<ResBean<FundChiCangData>> subscriber) {
        getService().getFundChiCangData(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    // region 事件
    public static void getEventData(Map<String, String> map, Subscriber<ResBean<FundEventData>> subscriber) {
        getService().getEventData(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
    /**
     * Follows the same threading path as getEventData. The map entries are sent as query
     * parameters of a check request.
     */
    public static void getEventCheckData(Map<String, String> map, Subscriber<ResBean<EventCheckBean>> subscriber) {
        getService().getEventCheckData(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
    // endregion

}
