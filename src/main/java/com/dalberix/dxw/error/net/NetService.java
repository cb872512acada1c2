/*
 * Retrofit definition of the error report endpoint: each map entry becomes a query parameter of a
 * GET to /app/errorreport.
 */
package com.dalberix.dxw.error.net;

import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface NetService {
    @GET("/app/errorreport")
    Observable<ResBean> postJsonError(@QueryMap Map<String, String> options);
}
