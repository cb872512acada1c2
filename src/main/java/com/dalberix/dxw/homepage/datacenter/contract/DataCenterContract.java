/*
 * Declares the view, presenter and model roles for the data-center screen: the presenter takes
 * request parameters, the model fetches a ResBean<DataCenterBean> into a BaseSubscriber, and the
 * view receives that result together with the same parameters.
 */
package com.dalberix.dxw.homepage.datacenter.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.homepage.datacenter.bean.DataCenterBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface DataCenterContract {
    interface IView extends IBaseView{
        void sendResultToView(ResBean<DataCenterBean> result, Map<String, String> getParams);
    }
    interface IPresenter extends BasePresenter{
        void getDataFromNet(Map<String, String> getParams);
    }

    interface IModel extends BaseModel{
        void getServerData(Map<String, String> getParams, BaseSubscriber<ResBean<DataCenterBean>> baseSubscriber);
    }
}
