/*
 * Defines the contract for a department operate-history screen: the presenter takes a request
 * parameter map, the model fetches a ResBean of DepartOperateHisInfo into a subscriber, and the
 * view receives that result.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.lhb.salesdepartdetails.bean.DepartOperateHisInfo;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface OperateHistoryContract {
    interface IView extends IBaseView {
        void sendResultToView(ResBean<DepartOperateHisInfo> resBean);
    }

    interface IModel extends BaseModel {
        /**
         * The result comes back only through the subscriber, because the method itself returns
         * nothing.
         */
        void getServerData(Map<String, String> map, BaseSubscriber<ResBean<DepartOperateHisInfo>> subscriber);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> map);
    }
}
