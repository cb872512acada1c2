/*
 * Declares the model-view-presenter contract for a list screen: the presenter passes request
 * parameters to the model, whose subscriber delivers the raw response body back to the view
 * together with those same parameters.
 */
package com.dalberix.dxw.lhb.stockactive;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface StockActiveContract {

    interface IView extends IBaseView {
        void sendResultToView(ResponseBody body, Map<String, String> params);
    }

    interface IModel extends BaseModel{
        void getStockActiveList(Map<String, String> params, BaseSubscriber<ResponseBody> baseSubscriber);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> params);
    }

}
