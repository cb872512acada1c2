/*
 * Fetches the single-stock list by passing the parameters and the subscriber straight to the
 * shared HttpHelper instance, which delivers the reply to that subscriber.
 */
package com.dalberix.dxw.startmarket.singlestock;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.startmarket.singlestock.bean.SingleStockBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class SingleStockModel implements SingleStockContract.IModel {
    @Override
    public void getSingleStockData(Map<String, String> params, BaseSubscriber<ResBean<SingleStockBean>> subscriber) {
        HttpHelper.getInstance().getSingleStockData(params, subscriber);
    }
}
