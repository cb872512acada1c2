/*
 * Declares the three roles for loading index data: the presenter takes a request parameter map,
 * the model fetches a raw ResponseBody into a subscriber, and the view gets a parsed ZSAllBean or
 * a no-data signal.
 */
package com.dalberix.dxw.main.fragment3;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.main.fragment3.bean.ZSAllBean;

import java.util.Map;

import okhttp3.ResponseBody;

public interface OptionalStockIndexContract {

    interface IPresenter extends BasePresenter {
        void getZhishuDataFromNet(Map<String,String> map);
    }

    interface IModel extends BaseModel {
        void getZhishuData(Map<String,String> map, BaseSubscriber<ResponseBody> subscriber);
    }

    interface IView extends IBaseView {
        void sendIndexToView(ZSAllBean zsAllBean);
        void showNoIndexDataView();
    }
}
