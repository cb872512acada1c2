/*
 * Declares the presenter, model and view roles for the list screen: the model delivers typed
 * ZiXuanListData to a subscriber, the presenter's request method returns a subscriber of that
 * type, and the view gets the data and a refresh-finished call.
 */
package com.dalberix.dxw.main.fragment3;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.main.fragment3.bean.ZiXuanListData;

import java.util.Map;

public interface Zixuan1Contract {

    interface IPresenter extends BasePresenter {
        BaseSubscriber<ZiXuanListData> getZiXuanListDataFromNet(Map<String,String> map);
    }

    interface IModel extends BaseModel {
        void getZiXuanListData(Map<String,String> map,BaseSubscriber<ZiXuanListData> subscriber);
    }

    interface IView extends IBaseView {
        void sendZiXuanToView(ZiXuanListData bean);
        void setRefreshFinish();
    }
}
