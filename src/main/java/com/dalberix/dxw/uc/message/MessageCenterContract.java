/*
 * Groups the view, presenter and model roles for message-center data: the presenter takes a params
 * map, the model fetches with a subscriber, and the view receives the raw response body alongside
 * a params map.
 */
package com.dalberix.dxw.uc.message;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface MessageCenterContract {
    interface IView extends IBaseView {
        void sendResultToView(ResponseBody result, Map<String, String> params);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> params);
    }

    interface IModel extends BaseModel {
        void getMsgCenterData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);
    }
}
