/*
 * Implements the contract's model by forwarding the parameter map and subscriber straight to the
 * shared HttpHelper instance, which does the request and threading.
 */
package com.dalberix.dxw.trade.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.trade.bean.TradeBean;
import com.dalberix.dxw.trade.contract.TradeContract;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class TradeModel implements TradeContract.IModel {


    @Override
    public void getTradeData(Map<String, String> params, BaseSubscriber<ResBean<TradeBean>> subscriber) {
        HttpHelper.getInstance().getTradeData(params, subscriber);
    }


}
