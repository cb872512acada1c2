/*
 * Declares the Retrofit GET endpoints behind FundModel. Each method turns its map into query
 * parameters and returns an Observable wrapping a ResBean of the parsed body type.
 */
package com.dalberix.dxw.fund.net;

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

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface FundService {

    /**
     * Every entry in the map becomes a "key=value" query parameter. This path starts with "/", so
     * Retrofit resolves it against the base URL's host and replaces any path on the base URL.
     */
    @GET("/dxwapp/funds/etf")
    Observable<ResBean<FundListData>> getFundList(@QueryMap Map<String, String> map);

    /**
     * This endpoint and the diaoyan endpoint both deserialize into HoldPerspectiveData, so their
     * JSON must fit the same shape.
     */
    @GET("/dxwapp/funds/fundsToushi")
    Observable<ResBean<HoldPerspectiveData>> getFundHoldPerspectiveData(@QueryMap Map<String, String> map);

    @GET("/dxwapp/gegu/fundsHolderDetail")
    Observable<ResBean<FundHoldData>> getFundHoldDetailData(@QueryMap Map<String, String> map);

    @GET("/dxwapp/Funds/fundDetail")
    Observable<ResBean<FundDetailData>> getFundDetailData(@QueryMap Map<String, String> map);

    @GET("/dxwapp/Funds/manager")
    Observable<ResBean<FundManagerData>> getFundManagerData(@QueryMap Map<String, String> map);

    @GET("/dxwapp/Funds/getFundsValue")
    Observable<ResBean<FundProfitHistoryData>> getFundProfitHistoryData(@QueryMap Map<String, String> map);

    // 调研
    @GET("/dxwapp/funds/diaoyan")
    Observable<ResBean<HoldPerspectiveData>> getInstitutionReseachData(@QueryMap Map<String, String> map);

    // 持仓
    @GET("/dxwapp/funds/chicang")
    Observable<ResBean<FundChiCangData>> getFundChiCangData(@QueryMap Map<String, String> map);

    // 事件
    @GET("event/hangye/list")
    Observable<ResBean<FundEventData>> getEventData(@QueryMap Map<String, String> params);

    /**
     * This path and the event list path have no leading "/". Retrofit resolves them relative to
     * the base URL's path, not from the host root like the other endpoints.
     */
    @GET("app/event/check")
    Observable<ResBean<EventCheckBean>> getEventCheckData(@QueryMap Map<String, String> map);
}
