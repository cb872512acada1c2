/*
 * Retrofit interface for the account endpoints, each returning an RxJava Observable of the
 * server's ResBean envelope. GET methods send the map as query parameters, and POST methods send
 * it as form fields. Paths start with a slash, so they resolve against the host root of the base
 * URL rather than any base path.
 */
package com.dalberix.dxw.account.net;

import com.dalberix.dxw.account.bean.WelfareData;
import com.dalberix.dxw.account.device.bean.DeviceData;
import com.dalberix.dxw.account.welfare.bean.NewUserWelfareData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AccountService {
    /**
     * 获取福利数据
     */
    @GET("/app/config/getWelfare")
    Observable<ResBean<WelfareData>> getWelfareData(@QueryMap Map<String, String> map);

    /**
     * 获取新人福利数据
     */
    @GET("/app/config/newUserBox")
    Observable<ResBean<NewUserWelfareData>> getNewUserWelfareData(@QueryMap Map<String, String> map);


    /**
     * 提交交易授权信息
     */
    @FormUrlEncoded
    @POST("/user/center/setTradeAuthorize")
    Observable<ResBean> postTradeAuthorityInfo(@FieldMap Map<String, String> map);

    /**
     * Carries a typed DeviceData payload, unlike the device POST calls, which return a bare
     * ResBean.
     */
    @GET("/sso/deviceManage")
    Observable<ResBean<DeviceData>> getDeviceList(@QueryMap Map<String, String> map);

    /**
     * FormUrlEncoded is required here because Retrofit rejects a FieldMap parameter without it.
     */
    @FormUrlEncoded
    @POST("/sso/cancelBind")
    Observable<ResBean> postRemoveDevice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/sso/setMainDevice")
    Observable<ResBean> postSetMainDevice(@FieldMap Map<String, String> map);


    @GET("/user/center/authorizeHexun")
    Observable<ResBean> getAuthorizeHexunData(@QueryMap Map<String, String> map);
}
