package com.dalberix.dxw.startmarket.ztkp.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Contracts for the baopan request. The view receives the raw response body together with the
 * params that produced it.
 */
public interface BaoPanContract {
    interface IPresenter extends BasePresenter {
        void getDataFromNet(Map<String, String> params);
    }

    interface IView extends IBaseView {
        void sendResultToView(ResponseBody body, Map<String, String> params);
    }

    interface IModel extends BaseModel {
        void getBaoPanData(Map<String, String> params, BaseSubscriber<ResponseBody> sub);
    }
}
