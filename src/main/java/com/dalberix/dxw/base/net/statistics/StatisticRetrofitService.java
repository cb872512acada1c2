/*
 * Retrofit interface for two GET calls whose query strings come from a caller's map; p.php and
 * e.php resolve relative to the Retrofit base URL and each call returns the raw response body.
 */
package com.dalberix.dxw.base.net.statistics;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface StatisticRetrofitService {
    @GET("p.php")
    Call<ResponseBody> reportPV(@QueryMap Map<String, String> params);

    @GET("e.php")
    Call<ResponseBody> reportEV(@QueryMap Map<String, String> params);
}
