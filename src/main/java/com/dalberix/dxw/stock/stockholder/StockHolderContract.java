/*
 * Declares the three roles of the stock holder screen. The presenter takes a parameter map and
 * passes it to the model together with a subscriber. The results then reach the view along with
 * that same map. There are two kinds of request: a full load that yields a StockHolderBean, and a
 * filter load that yields only its HolderBean part.
 */
package com.dalberix.dxw.stock.stockholder;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.stock.stockholder.bean.StockHolderBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface StockHolderContract {

    interface IPresenter extends BasePresenter {

        void filterHolderData(Map<String, String> paramsMap);

        void getDataFromNet(Map<String, String> paramsMap);
    }


    interface IView extends IBaseView {

        void sendFilterResultToView(ResBean<StockHolderBean.HolderBean> holder, Map<String, String> paramsMap);

        void sendResultToView(ResBean<StockHolderBean> holder, Map<String, String> paramsMap);

        /**
         * Called when a full load finishes, whatever its outcome, so the view can end its refresh
         * state.
         */
        void requestComplete();
    }



    interface IModel extends BaseModel {

        void getFilterNetData(Map<String, String> paramsMap, BaseSubscriber<ResBean<StockHolderBean.HolderBean>> baseSubscriber);

        void getNetData(Map<String, String> paramsMap, BaseSubscriber<ResBean<StockHolderBean>> baseSubscriber);
    }

}
