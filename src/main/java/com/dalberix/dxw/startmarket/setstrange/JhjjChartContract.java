/*
 * MVP contract for chart data: the presenter's getDataFromNet starts a fetch, the model delivers
 * the raw ResponseBody to a subscriber, and the view receives that body.
 */
package com.dalberix.dxw.startmarket.setstrange;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface JhjjChartContract {
    interface IModel extends BaseModel {
        void getJhjjChartData(Map<String, String> map, BaseSubscriber<ResponseBody> subscriber);
    }

    interface IView extends IBaseView {
        /**
         * The request params come back with the body, so the view can match a response to the
         * query that produced it.
         */
        void sendResultToView(ResponseBody responseBody, Map<String, String> param);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> param);
    }

}
