/*
 * Declares the view, model and presenter roles for loading this screen's data. The presenter
 * passes a parameter map to the model, and the result goes back to the view as a raw ResponseBody
 * together with the same map.
 */
package com.dalberix.dxw.homepage.wpql.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface WpqlContract {
    interface IView extends IBaseView {
        void sendResultToView(ResponseBody data, Map<String, String> param);
    }

    interface IModel extends BaseModel{
        void getServerData(Map<String, String> param, BaseSubscriber<ResponseBody> subscriber);
    }

    interface IPresenter extends BasePresenter{
        void getDataFromNet(Map<String, String> param);
    }
}
