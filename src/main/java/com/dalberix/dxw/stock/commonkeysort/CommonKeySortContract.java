/*
 * Declares the model, view and presenter roles for loading, restoring and saving a sort
 * configuration. The view calls a presenter method with a parameter map, the presenter hands that
 * map to the model with a subscriber, and the matching view callback gets the result together with
 * the same map.
 */
package com.dalberix.dxw.stock.commonkeysort;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.stock.commonkeysort.bean.CommonKeySortBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

import okhttp3.ResponseBody;

public interface CommonKeySortContract {
    interface IModel extends BaseModel {
        void getListData(Map<String, String> param, BaseSubscriber<ResBean<CommonKeySortBean>> subscriber);

        void recoveryListData(Map<String, String> param, BaseSubscriber<ResponseBody> subscriber);

        void saveListData(Map<String, String> param, BaseSubscriber<ResBean<String>> subscriber);
    }

    interface IView extends IBaseView {

        void sendListDataToView(ResBean<CommonKeySortBean> resBean, Map<String, String> mPara);

        /**
         * Receives the raw body rather than a parsed ResBean, so the view has to parse the JSON
         * itself.
         */
        void sendRecoveryResultToView(ResponseBody responseBody, Map<String, String> mPara);

        void sendSaveResultToView(ResBean<String> resBean, Map<String, String> mPara);
    }

    interface IPresenter  extends BasePresenter {
        void getListData(Map<String, String> param);

        void recoveryListData(Map<String, String> param);

        void saveListData(Map<String, String> param);
    }
}
