/*
 * Retrofit interface with two form-encoded POSTs that set or cancel a refusal; each sends the
 * given map as form fields and emits a ResBean.
 */
package com.dalberix.dxw.uc.message.net;

import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageService{

    @FormUrlEncoded
    @POST("/lhbapp/msg/setRefuse")
    Observable<ResBean> postSetRefuse(@FieldMap Map<String,String> para);

    @FormUrlEncoded
    @POST("/lhbapp/msg/cancelRefuse")
    Observable<ResBean> postCancelRefuse(@FieldMap Map<String,String> para);

}
