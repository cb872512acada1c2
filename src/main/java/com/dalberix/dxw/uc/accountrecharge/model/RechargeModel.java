/*
 * Forwards each recharge request to the shared HttpHelper instance, passing the caller's parameter
 * map and subscriber unchanged, so results reach the subscriber rather than a return value. Alipay
 * and Huawei calls get typed ResBean results, while the pay list and WeChat calls get the raw
 * ResponseBody, which the presenter parses itself.
 */
package com.dalberix.dxw.uc.accountrecharge.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.sns.huawei.bean.HuaWeiPayInfo;
import com.dalberix.dxw.uc.accountrecharge.RechargeActiveContract;
import com.dalberix.dxw.uc.accountrecharge.bean.AlipayOrderData;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

import okhttp3.ResponseBody;

public class RechargeModel implements RechargeActiveContract.IModel {

    @Override
    public void getPayAliPrepareData(Map<String, String> param, BaseSubscriber<ResBean<AlipayOrderData>> subscriber) {
        HttpHelper.getInstance().getAliPayOrderData(param, subscriber);
    }

    @Override
    public void getPayListData(Map<String, String> param, BaseSubscriber<ResponseBody> subscriber) {
        // The raw body is returned so the caller can check the code field before the full Gson
        // mapping.
        HttpHelper.getInstance().getPayListData(param, subscriber);
    }

    @Override
    public void getPayWeiXinPrepareData(Map<String, String> param, BaseSubscriber<ResponseBody> subscriber) {
        HttpHelper.getInstance().getWeiXinPayPrepareData(param, subscriber);
    }

    @Override
    public void getHuaweiPayPrepareData(Map<String, String> param, BaseSubscriber<ResBean<HuaWeiPayInfo>> subscriber) {
        HttpHelper.getInstance().getHuaweiPayOrderData(param, subscriber);
    }
}
