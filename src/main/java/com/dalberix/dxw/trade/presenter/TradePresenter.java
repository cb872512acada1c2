/*
 * Connects the trade view to a TradeModel created in the constructor. getTradeData passes the map
 * to the model, and on success it hands the view the response together with the original map that
 * produced it.
 */
package com.dalberix.dxw.trade.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.trade.bean.TradeBean;
import com.dalberix.dxw.trade.contract.TradeContract;
import com.dalberix.dxw.trade.model.TradeModel;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class TradePresenter implements TradeContract.IPresenter {

    private TradeContract.IView view;
    private TradeContract.IModel model;

    public TradePresenter(TradeContract.IView view) {
        this.view = view;
        model = new TradeModel();
    }

    @Override
    public void getTradeData(final Map<String, String> params) {
        model.getTradeData(params, new BaseSubscriber<ResBean<TradeBean>>(view, false) {
            @Override
            public void onSuccess(ResBean<TradeBean> resBean) {
                view.sendResultToView(params, resBean);
            }
        });
    }
}
