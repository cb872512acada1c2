/*
 * Declares the presenter, view and model roles of the balance screen. The presenter takes a
 * parameter map. The model fetches balance data with those params and reports to a BaseSubscriber.
 * The view receives the raw ResponseBody together with the params of the request.
 */
package com.dalberix.dxw.uc.balance;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface BalanceContract {
    interface IPresenter extends BasePresenter {
         void getDataFromNet(Map<String, String> params);
    }

    // View - UI界面
    interface IView extends IBaseView {
        void sendResultToView(ResponseBody data, Map<String, String> params);
    }

    // Model - Entity
    interface IModel extends BaseModel {
         void getBalanceData(Map<String, String> params,  BaseSubscriber<ResponseBody> callBackSuccess);
    }
}
