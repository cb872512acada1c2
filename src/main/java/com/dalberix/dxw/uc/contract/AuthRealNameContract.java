/*
 * Contract for submitting real-name authentication, split into three roles. The presenter's
 * updateDataFromNet takes a parameter map, the model delivers a raw ResponseBody to a
 * BaseSubscriber for such a map, and the view receives a body together with its map.
 */
package com.dalberix.dxw.uc.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface AuthRealNameContract {

    interface IModel extends BaseModel {
        void getUpdateAuthRealNameData(Map<String, String> param, BaseSubscriber<ResponseBody> cb);
    }

    interface IView extends IBaseView {
        void updateResultToView(ResponseBody changeInfo, Map<String, String> param);
    }

    interface IPresenter extends BasePresenter {
        void updateDataFromNet(Map<String, String> param);
    }
}
