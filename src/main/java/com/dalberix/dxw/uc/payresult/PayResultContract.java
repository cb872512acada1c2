/*
 * Declares the pay-result roles. The presenter starts a fetch with a parameter map, and the model
 * issues it and reports the raw response body to a subscriber. The view receives a parsed
 * PayResultData rather than the body.
 */
package com.dalberix.dxw.uc.payresult;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.uc.payresult.bean.PayResultData;

import java.util.Map;

import okhttp3.ResponseBody;

public interface PayResultContract {
    interface IPresenter extends BasePresenter{
        void getPayResultDataNet(Map<String,String> params);
    }
    interface IView extends IBaseView{
        void sendDataToView(PayResultData data);
    }
    interface IModel extends BaseModel{
        void getPayResultData(Map<String,String> params, BaseSubscriber<ResponseBody> commSubscriber);
    }
}
