/*
 * Declares the Retrofit endpoint for the bond list. Every entry of the map passed to getBondList
 * is sent as a query parameter.
 */
package com.dalberix.dxw.bonds.net;

import com.dalberix.dxw.bonds.bean.BondListData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface NetService {
    //债券列表
    @GET("/dxwapp/bond/index")
    Observable<ResBean<BondListData>> getBondList(@QueryMap Map<String, String> params);

}
