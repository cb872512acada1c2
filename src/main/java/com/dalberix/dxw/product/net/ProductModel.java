/*
 * Static entry points for product network calls: each call builds a ProductService from the shared
 * Retrofit instance and hands back its Observable.
 */
package com.dalberix.dxw.product.net;

import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.product.lhtj.bean.LhtjData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

public class ProductModel {
    /**
     * Not cached: each call creates a new service proxy.
     */
    private static ProductService createService() {
        return HttpHelper.getRetrofit().create(ProductService.class);
    }

    /********************龙虎淘金**********************/
    public static Observable<ResBean<LhtjData>> getLhtjDataSync(Map<String, String> param) {
        // Despite the Sync suffix, no request runs until the caller subscribes to the returned
        // Observable.
        return createService().getLhtjData(param);
    }
    /********************龙虎淘金**********************/

}
