/*
 * Contract for loading basic user info. The presenter's getDataFromNet takes request parameters,
 * the model's getUserBaseInfoData hands a raw ResponseBody to a BaseSubscriber, and the view's
 * sendUserInfoToView receives a body with its parameters.
 */
package com.dalberix.dxw.uc.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 获取用户信息契约接口
 *
 */
public interface UserBaseInfoContract {

    interface IModel extends BaseModel {
        void getUserBaseInfoData(Map<String, String> param, BaseSubscriber<ResponseBody> cb);
    }

    interface IView extends IBaseView {
        void sendUserInfoToView(ResponseBody pageData, Map<String, String> params);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> param);
    }
}
