/*
 * Declares the view, model and presenter roles: a url and a parameter map go in, and a raw OkHttp
 * ResponseBody comes back to the view.
 */
package com.dalberix.dxw.homepage.qrcode.contract;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 扫码登录：请求二维码中给出的地址，原始响应体连同参数交给 view
 */
public interface ScanQrCodeConstract {

    interface IView extends IBaseView {
        /**
         * An OkHttp body can be read only once.
         */
        void sendResultToView(ResponseBody responseBody, Map<String, String> map);
    }

    interface IModel extends BaseModel {
        void getServerData(String url, Map<String, String> map, BaseSubscriber<ResponseBody> subscriber);
    }

    interface IPresenter extends BasePresenter {
        void getDataFromNet(String url, Map<String, String> map);
    }
}
