/*
 * Declares the presenter, model and view roles for notice data: the presenter takes a request
 * parameter map, the model delivers a raw ResponseBody to a subscriber, and the view gets a
 * ZiXuanNoticeData or a no-data signal.
 */
package com.dalberix.dxw.main.fragment3;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanNoticeData;

import java.util.Map;

import okhttp3.ResponseBody;

public interface Zixuan2Contract {

    interface IPresenter extends BasePresenter {
        void getZiXuanNoticeFromNet(Map<String,String> map);
    }

    interface IModel extends BaseModel {
        void getZiXuanNoticeData(Map<String,String> map, BaseSubscriber<ResponseBody> subscriber);
    }

    interface IView extends IBaseView {
        void sendZixuanNoticeToView(ZiXuanNoticeData bean);
        void sendNoDataToView();
    }
}
