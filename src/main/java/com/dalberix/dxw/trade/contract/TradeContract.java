/*
 * Declares the view, model and presenter roles for loading trade data. The presenter passes a
 * parameter map to the model, and the model's subscriber result reaches the view together with
 * that same map.
 */
package com.dalberix.dxw.trade.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.trade.bean.TradeBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface TradeContract {
    interface IView extends IBaseView
    {
        void sendResultToView(Map<String, String> params, ResBean<TradeBean> resBean);
    }

     interface IModel extends BaseModel
    {
        void getTradeData(Map<String, String> params, BaseSubscriber<ResBean<TradeBean>> subscriber);
    }

     interface IPresenter extends BasePresenter
    {
        void getTradeData(Map<String, String> params);
    }
}
