/*
 * Wraps the bond network calls. Each call creates a NetService from HttpHelper's Retrofit instance
 * and returns the request's Observable for the caller to subscribe to.
 */
package com.dalberix.dxw.bonds.net;

import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.bonds.bean.BondListData;
import com.dalberix.library.bean.ResBean;

import io.reactivex.Observable;

import java.util.Map;

public class NetModel {
    private static NetService createNetService() {
        return HttpHelper.getRetrofit().create(NetService.class);
    }

    public static Observable<ResBean<BondListData>> getBindListDataSync(Map<String, String> para){
        return createNetService().getBondList(para);
    }
}
