/*
 * Retrofit interface for the UC verification endpoint: the map is sent as a form-urlencoded POST
 * body, and the leading slash resolves the path against the host of the base URL.
 */
package com.dalberix.dxw.base.net.uc;

import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UcNetService {
    @FormUrlEncoded
    @POST("/sso/verifyMobile")
    Observable<ResBean> postVerifyMobile(@FieldMap Map<String, String> param);
}
