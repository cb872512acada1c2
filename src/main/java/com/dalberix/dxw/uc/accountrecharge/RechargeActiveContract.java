/*
 * Groups the presenter, view and model interfaces for the recharge screen. Presenter calls take
 * request parameter maps, model calls deliver their responses to a BaseSubscriber, and the view
 * receives the parsed data objects. The pay-list and WeChat prepare calls deliver a raw
 * ResponseBody, while the Alipay and Huawei calls deliver a typed ResBean. The Huawei call exists
 * only on the model.
 */
package com.dalberix.dxw.uc.accountrecharge;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.sns.huawei.bean.HuaWeiPayInfo;
import com.dalberix.dxw.uc.accountrecharge.bean.AlipayOrderData;
import com.dalberix.dxw.uc.accountrecharge.bean.PreparePayOrderData;
import com.dalberix.dxw.uc.accountrecharge.bean.RechargePayListData;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

import okhttp3.ResponseBody;

public interface RechargeActiveContract {
    interface IPresenter extends BasePresenter {
        void getPayListNet(Map<String, String> params);
        void getAliPayPrepareNet(Map<String, String> params);
        void getWeiXinPayPrepareNet(Map<String, String> params);
    }

    interface IView extends IBaseView {
        void sendPayListToView(RechargePayListData data);
        void sendAliPayPrepareToView(AlipayOrderData data);
        void sendWeiXinPayPrepareToView(PreparePayOrderData data);
    }

    interface IModel extends BaseModel {
        /**
         * The subscriber gets the unparsed ResponseBody, so the caller must decode the pay list
         * itself.
         */
        void getPayListData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);
        void getPayAliPrepareData(Map<String, String> params, BaseSubscriber<ResBean<AlipayOrderData>> subscriber);
        void getPayWeiXinPrepareData(Map<String, String> params, BaseSubscriber<ResponseBody> subscriber);

        /**
         * 华为支付
         */
        void getHuaweiPayPrepareData(Map<String, String> params, BaseSubscriber<ResBean<HuaWeiPayInfo>> subscriber);
    }
}
