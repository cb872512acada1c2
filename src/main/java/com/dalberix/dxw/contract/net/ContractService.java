/*
 * Declares the GET request for the user's contract list, which sends every entry of the given map
 * as a query parameter and emits the wrapped ContractListData.
 */
package com.dalberix.dxw.contract.net;

import com.dalberix.dxw.contract.bean.ContractListData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ContractService {
    /**
     * 我的签约
     */
    @GET("/user/center/myContract")
    Observable<ResBean<ContractListData>> getMyContractListData(@QueryMap Map<String, String> par);
}
