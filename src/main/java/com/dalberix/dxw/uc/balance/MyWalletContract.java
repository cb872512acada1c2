/*
 * Declares the presenter, view and model roles of the wallet screen. The presenter requests data
 * with a parameter map. The model delivers a ResBean wrapping a MyWalletBean to a BaseSubscriber
 * rather than a raw body. The view receives that typed result with the request params.
 */
package com.dalberix.dxw.uc.balance;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.uc.balance.bean.MyWalletBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface MyWalletContract {
    interface IPresenter extends BasePresenter {
         void getDataFromNet(Map<String, String> params);
    }

    // View - UI界面
    interface IView extends IBaseView {
        void sendResultToView(ResBean<MyWalletBean> data, Map<String, String> params);
    }

    // Model - Entity
    interface IModel extends BaseModel {
         void getMyWalletData(Map<String, String> params,  BaseSubscriber<ResBean<MyWalletBean>> callBackSuccess);
    }
}
