package com.dalberix.dxw.startmarket.ztkp.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ZtkpContract {
    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> params, int resetType);
    }

    interface IView extends IBaseView {
        /**
         * resetType is never read by the presenter. It is carried from getDataFromNet to this
         * callback unchanged.
         */
        void sendResultToView(ResponseBody body, Map<String, String> params, int resetType);
    }

    interface IModel extends BaseModel {
        void getZtkpData(Map<String, String> params, BaseSubscriber<ResponseBody> sub);
    }
}
