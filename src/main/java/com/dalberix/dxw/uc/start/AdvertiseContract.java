/*
 * Contract for fetching the splash ad. The presenter's getDataFromNet takes the request
 * parameters. The model's getNetData sends a ResBean<AdvertiseBean> to the subscriber. The view's
 * sendResultToView receives the result together with the parameter map.
 */
package com.dalberix.dxw.uc.start;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface AdvertiseContract {

    interface IView extends IBaseView {
        void sendResultToView(ResBean<AdvertiseBean> jsonData, Map<String,String> map);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> map);
    }

    interface IModel  extends BaseModel {
        void getNetData(final Map<String, String> map, BaseSubscriber<ResBean<AdvertiseBean>> baseSubscriber);
    }
}
