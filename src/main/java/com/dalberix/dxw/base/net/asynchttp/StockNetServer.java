/*
 * Sends the GET requests for the stock detail page. Each method fills RequestAttributes with the
 * URL, an ObjConverter for the expected bean and the query parameters, then hands them to
 * OKRequestHelper. OKRequestHelper sends the request, parses the reply through that converter and
 * calls the listener on the main thread. If the page is already closing, the request is skipped;
 * if the page closes while the request is in flight, the listener gets onCancel instead of a
 * result.
 */
package com.dalberix.dxw.base.net.asynchttp;

import android.content.Context;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.stock.bean.StockHeadInfoBean;
import com.dalberix.dxw.stock.eventindustry.bean.EventCheckBean;
import com.dalberix.library.http.QuRequestListener;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;

/**
 * 个股详情相关的请求
 */
public class StockNetServer extends BaseNet {

    /**
     * 查询股票/板块对应的事件及各栏目是否显示
     * @param code 股票代码
     * @param type "1"：个股详情页查询；"0"：跳转板块事件前查询
     */
    public static void reqEventCheck(Context context, String code, String type, QuRequestListener listener) {
        // The context goes into the attributes; if it is an Activity that is finishing,
        // executeGetRequest sends nothing and the listener gets no call at all.
        RequestAttributes<EventCheckBean> attributes = new RequestAttributes<>(context);
        attributes.setUrl(UrlConfig.Base.getBaseUrl() + "app/event/check");
        // With this converter, the listener's success result is a ResBean whose data is an
        // EventCheckBean.
        attributes.setConverter(new ObjConverter<>(EventCheckBean.class));
        RequestParams params = new RequestParams();
        params.add("code", code);
        params.add("type", type);
        attributes.setParams(params);
        OKRequestHelper.executeGetRequest(attributes, listener);
    }

    /**
     * 个股头部行情信息
     * @param code 股票代码
     * @param lastTime 上次阅读盯盘记录的时间，没有时为""
     */
    public static void reqStockInfo(BaseActivity activity, String code, String lastTime, ResCallback callback) {
        // When netConnectError returns true the method returns early, so callback gets no call
        // from this request.
        if (netConnectError(activity)) {
            return;
        }
        RequestAttributes<StockHeadInfoBean> attributes = new RequestAttributes<>(activity);
        attributes.setUrl(UrlConfig.Base.getBaseUrl() + "app/stock/info");
        // The success result delivered to callback is a ResBean holding a StockHeadInfoBean.
        attributes.setConverter(new ObjConverter<>(StockHeadInfoBean.class));
        RequestParams params = new RequestParams();
        params.add("code", code);
        params.add("last_time", lastTime);
        attributes.setParams(params);
        // Because GET is sent with the activity check, a page closed while the request runs
        // receives onCancel instead of onSuccess or onFailed.
        OKRequestHelper.executeGetRequest(attributes, callback);
    }
}
