/*
 * Static builders for list-ranking requests. Each checks the network through netConnectError and
 * returns without calling the callback when offline. It then binds RequestAttributes to the
 * activity, joins a path onto UrlConfig.Base.getBaseUrl(), sets a converter for the response type
 * and parameters, and hands off to OKRequestHelper, which delivers the result to the callback.
 */
package com.dalberix.dxw.base.net.asynchttp;

import android.text.TextUtils;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.converter.ObjConverter;
import com.dalberix.dxw.base.converter.StringConverter;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.net.okhttp.OKRequestHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.StockRankBean;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.http.RequestParams;
import com.dalberix.library.utils.StrUtils;

public class MainServer extends BaseNet {

    /**
     * 风云榜股票章节
     * @param code
     * @param date
     * @param page_no
     * @param page_size
     * @param loadingHelper
     */
    public static void reqStockRanking(String code, String date, String ishis, int page_no, int page_size, BaseActivity loadingHelper, ResCallback callback) {
        if (netConnectError(loadingHelper)) {
            return;
        }

        RequestAttributes requestAttributes = new RequestAttributes(loadingHelper);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/stock/detail");
        requestAttributes.setConverter(new ObjConverter(StockRankBean.class));
        RequestParams requestParams = new RequestParams();
        requestParams.add("code", code);
        // date is sent only when not blank and ishis only when non-empty (as "is_three"); page
        // numbers are always sent as decimal strings, so page 2 becomes "2".
        if (!StrUtils.isBlank(date)) {
            requestParams.add("date", date);
        }
        requestParams.add("page", page_no + "");
        requestParams.add("pagecount", page_size + "");
        if (!TextUtils.isEmpty(ishis)) {
            requestParams.add("is_three", ishis);
        }
        requestAttributes.setParams(requestParams);

        OKRequestHelper.executeGetRequest(requestAttributes, callback);
    }

    /**
     * 设备合并
     */
    public static void reqDeviceMergin(BaseActivity loadingHelper, ResCallback callback) {
        if (netConnectError(loadingHelper)) {
            return;
        }
        RequestAttributes requestAttributes = new RequestAttributes(loadingHelper);
        requestAttributes.setUrl(UrlConfig.Base.getBaseUrl() + "lhbapp/follow/merge");

        // 返回结果按字符串处理
        requestAttributes.setConverter(new StringConverter());
        // The merge request sends no parameters, only an empty parameter set.
        RequestParams requestParams = new RequestParams();
        requestAttributes.setParams(requestParams);
        OKRequestHelper.executePostRequest(requestAttributes, callback);
    }
}
