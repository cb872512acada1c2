/*
 * Groups the three roles used by the single-stock screens. A model issues the request with a
 * parameter map and a subscriber. A presenter is what the view asks to load data. A view receives
 * the wrapped result together with the map that produced it.
 */
package com.dalberix.dxw.startmarket.singlestock;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.startmarket.singlestock.bean.SingleStockBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface SingleStockContract {

    interface IModel extends BaseModel {
        void getSingleStockData(Map<String, String> para, BaseSubscriber<ResBean<SingleStockBean>> subscriber);
    }

    interface IView extends IBaseView {
        /**
         * FeatrueStockPresenter passes back the same map it sent, so each result arrives with its
         * own parameters.
         */
        void sendListResultToView(ResBean<SingleStockBean> singleStockBeanResBean, Map<String, String> params);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> para);
    }
}
