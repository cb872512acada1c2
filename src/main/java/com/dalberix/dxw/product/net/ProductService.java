/*
 * Retrofit interface for product endpoints: the single method issues GET /dxwapp/chance/lhtg,
 * appends every map entry as a query parameter and maps the body to ResBean<LhtjData>.
 */
package com.dalberix.dxw.product.net;

import com.dalberix.dxw.product.lhtj.bean.LhtjData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ProductService {
    /********************龙虎淘金**********************/
    @GET("/dxwapp/chance/lhtg")
    Observable<ResBean<LhtjData>> getLhtjData(@QueryMap Map<String, String> param);
    /********************龙虎淘金**********************/
}
