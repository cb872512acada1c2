/*
 * Retrofit interface that declares the single GET request for CangWeiData.
 */
package com.dalberix.dxw.cangwei.net;

import com.dalberix.dxw.cangwei.bean.CangWeiData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface NetService {

    /**
     * Each map entry becomes a query parameter on this relative path.
     */
    @GET("/dxwapp/cangwei/index")
    Observable<ResBean<CangWeiData>> getCangWeiData(@QueryMap Map<String,String> map);
}
