/*
 * Declares the model, view and presenter roles for loading historical minute data. The presenter
 * passes a parameter map to the model, which reports a ResBean through a BaseSubscriber. The view
 * then gets that result together with the same map, so it can tell which request it answers.
 */
package com.dalberix.dxw.stock.historyminute;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.stock.historyminute.bean.HistoryMinuteBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface HistoryMinuteContract {
    public interface IModel extends BaseModel {
        void getNetData(Map<String, String> param, BaseSubscriber<ResBean<HistoryMinuteBean>> subscriber);
    }

    public interface IView extends IBaseView {
        void sendResultToView(ResBean<HistoryMinuteBean> baseBean, final Map<String, String> param);
    }

    public interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> param);
    }
}
