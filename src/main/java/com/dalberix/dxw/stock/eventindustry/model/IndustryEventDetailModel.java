/*
 * Supplies industry event detail data by passing the request parameters and subscriber to the
 * shared HttpHelper instance; the subscriber receives the ResBean-wrapped result.
 */
package com.dalberix.dxw.stock.eventindustry.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.eventindustry.IndustryEventDetailContract;
import com.dalberix.dxw.stock.eventindustry.bean.IndustryEventDetailBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class IndustryEventDetailModel implements IndustryEventDetailContract.IIndustryEventDetailModel {
    @Override
    public void getHangyeInfo(Map<String, String> params, BaseSubscriber<ResBean<IndustryEventDetailBean>> subscriber) {
        // Nothing is transformed here; the subscriber gets whatever HttpHelper delivers.
        HttpHelper.getInstance().getHangyeInfo(params, subscriber);
    }
}
