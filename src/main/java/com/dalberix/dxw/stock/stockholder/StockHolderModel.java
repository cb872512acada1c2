/*
 * Passes each request unchanged to the shared HttpHelper instance, which delivers the response to
 * the given subscriber; the model keeps no state of its own.
 */
package com.dalberix.dxw.stock.stockholder;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.stock.stockholder.bean.StockHolderBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class StockHolderModel implements StockHolderContract.IModel {

    /**
     * The filter request goes through a separate HttpHelper method and returns only the HolderBean
     * part.
     */
    @Override
    public void getFilterNetData(Map<String, String> paramsMap, BaseSubscriber<ResBean<StockHolderBean.HolderBean>> baseSubscriber) {
        HttpHelper.getInstance().filterStockHolderData(paramsMap, baseSubscriber);
    }
    @Override
    public void getNetData(Map<String, String> paramsMap, BaseSubscriber<ResBean<StockHolderBean>> baseSubscriber) {
        HttpHelper.getInstance().getStockHolderData(paramsMap, baseSubscriber);
    }
}
