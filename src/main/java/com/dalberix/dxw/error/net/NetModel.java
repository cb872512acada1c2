/*
 * Sends an error report to the server. postJsonError packs the page, request url, request params,
 * response data and error text into a map and sends it through a Retrofit NetService built from
 * HttpHelper's Retrofit. The request runs on the io scheduler and results come back on the main
 * thread. Any exception while building the call is printed and swallowed.
 */
package com.dalberix.dxw.error.net;

import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.collection.HashMapNoNull;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.library.bean.ResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NetModel {

    /**
     * A new service proxy is created on every call.
     */
    private static NetService getNetService() {
        return HttpHelper.getRetrofit().create(NetService.class);
    }

    public static void postJsonError(String pv,
                              String requestUrl, String requestParam, String responseData,
                              String errorInfo){
        try {
            Map<String, String> params = new HashMapNoNull<>();
            params.put("request_pv", pv);//异常页面
            params.put("request_url", requestUrl);//异常接口
            params.put("request_param", requestParam); //异常接口请求参数
            params.put("response_data", responseData); //异常接口响应数据
            params.put("err_info", errorInfo);   //自定义异常

            // Subscribing is what starts the request; this subscriber adds no handling of its own.
            Subscriber<ResBean> subscriber = new Subscriber<ResBean>() {};
            getNetService().
                    postJsonError(params)
                    .subscribeOn(Schedulers.io())//请求网络 子线程
                    .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
