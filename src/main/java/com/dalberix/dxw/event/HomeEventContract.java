/*
 * Declares the presenter, model and view roles for the event home data. Each IPresenter fetch
 * (plain, zixuan and collect) has a matching IModel method that takes the same params plus a
 * subscriber for the raw response.
 */
package com.dalberix.dxw.event;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface HomeEventContract {

    interface IPresenter extends BasePresenter {
        void getEventDataFromNet(Map<String, String> params);

        void getZixuanEventDataFromNet(Map<String, String> params);

        void getCollectEventDataFromNet(Map<String, String> params);
    }

    interface IModel extends BaseModel {
        void getHomeEventData(Map<String, String> params, BaseSubscriber<ResponseBody> callback);

        void getZixuanEventData(Map<String, String> params, BaseSubscriber<ResponseBody> callback);

        void getCollectEventData(Map<String, String> params, BaseSubscriber<ResponseBody> callback);
    }

    interface IView extends IBaseView {
        /**
         * The view gets the unparsed ResponseBody together with a tag map.
         */
        void sendResultToView(ResponseBody responseBody, Map<String, String> tag);
    }

}
