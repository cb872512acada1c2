/*
 * Defines the request cycle for saving a column order. The presenter starts a request from params,
 * the model performs the network call and reports to a subscriber, and the view gets the raw body.
 */
package com.dalberix.dxw.stock.optionalsortset;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface OptionalSortSetContract {
    interface IView extends IBaseView {
        /**
         * The request params come back with the response, so the view can tell which list type was
         * saved.
         */
        void sendResultToView(ResponseBody responseBody, Map<String, String> params);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> params);
    }

    interface IModel extends BaseModel {
        void getNetData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);
    }
}
