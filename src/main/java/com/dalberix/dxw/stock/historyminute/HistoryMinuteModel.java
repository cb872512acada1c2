/*
 * Model that forwards the request map and subscriber to the shared HttpHelper instance's
 * history-minute call without changing either.
 */
package com.dalberix.dxw.stock.historyminute;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.historyminute.bean.HistoryMinuteBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class HistoryMinuteModel implements HistoryMinuteContract.IModel {
    @Override
    public void getNetData(Map<String, String> param, BaseSubscriber<ResBean<HistoryMinuteBean>> subscriber) {
        HttpHelper.getInstance().getHistoryMinuteData(param, subscriber);
    }
}
