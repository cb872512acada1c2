/*
 * Declares the roles of the transaction screen: the presenter takes request parameters, the model
 * sends them with a subscriber, and the view gets back the raw body with the same parameters.
 */
package com.dalberix.dxw.startmarket.transaction;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface TransactionContract {
    interface IView extends IBaseView {
        /**
         * The params come back with the body, so the view can tell which page the response
         * answers.
         */
        void sendResultToView(ResponseBody responseBody, Map<String, String> params) ;
    }

    interface IModel extends BaseModel {
        void getTransactionData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> params);
    }
}
