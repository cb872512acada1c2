/*
 * Declares the model, view and presenter roles for the zpzy screen. The presenter takes a
 * parameter map, and the model fetches a raw ResponseBody through a BaseSubscriber. The view then
 * receives that body together with the same map.
 */
package com.dalberix.dxw.homepage.zpzy.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ZpzyContract {
    public interface IModel extends BaseModel {
        void getServerData(Map<String,String> map, BaseSubscriber<ResponseBody> subscriber);
    }

    public interface IView extends IBaseView {
        void sendResultToView(ResponseBody data, Map<String,String> map);
    }

    public interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String,String> map);
    }
}
