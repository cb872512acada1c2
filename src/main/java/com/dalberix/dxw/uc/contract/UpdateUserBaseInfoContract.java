/*
 * Contract for updating basic user info, split into model, view and presenter. The presenter's
 * updateDataFromNet takes a parameter map, the model's getUpdateUserBaseInfoData delivers a raw
 * ResponseBody to a BaseSubscriber, and the view gets a body with its map.
 */
package com.dalberix.dxw.uc.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 更新用户基础信息
 *
 */
public interface UpdateUserBaseInfoContract {

    interface IModel extends BaseModel {
        void getUpdateUserBaseInfoData(Map<String, String> param, BaseSubscriber<ResponseBody> cb);
    }

    interface IView extends IBaseView {
        void updateResultToView(ResponseBody changeInfo, Map<String, String> param);
    }

    interface IPresenter extends BasePresenter {
        void updateDataFromNet(Map<String, String> param);
    }
}
