/*
 * Turns recharge requests from the activity into model calls and routes each answer back to the
 * view, either as parsed data or as an error toast. It creates its own RechargeModel and keeps the
 * view given at construction for every callback. The Alipay answer arrives already mapped. The
 * pay-list and WeChat answers arrive as raw bodies, which are checked for code 10000 before Gson
 * maps them.
 */
package com.dalberix.dxw.uc.accountrecharge.presenter;

import com.google.gson.Gson;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.accountrecharge.RechargeActiveContract;
import com.dalberix.dxw.uc.accountrecharge.bean.AlipayOrderData;
import com.dalberix.dxw.uc.accountrecharge.bean.PreparePayOrderData;
import com.dalberix.dxw.uc.accountrecharge.bean.RechargePayListData;
import com.dalberix.dxw.uc.accountrecharge.model.RechargeModel;
import com.dalberix.library.bean.ResBean;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter implements RechargeActiveContract.IPresenter {
    private RechargeActiveContract.IModel model;
    private RechargeActiveContract.IView view;
    public RechargePresenter(RechargeActiveContract.IView view) {
        this.view = view;
        model = new RechargeModel();
    }

    @Override
    public void getAliPayPrepareNet(Map<String, String> map) {
        model.getPayAliPrepareData(map, new BaseSubscriber<ResBean<AlipayOrderData>>(view, false) {

            @Override
            public void onSuccess(ResBean<AlipayOrderData> result) {

                // A null result ends the callback without notifying the view.
                if (result == null) {
                    return;
                }

                // A non-success result shows the server message instead of starting payment.
                if (!result.isSuccess()) {
                    RechargePresenter.this.view.showErrorMsg(result.getMsg());
                    return;
                }

                RechargePresenter.this.view.sendAliPayPrepareToView(result.getData());
            }
        });
    }

    @Override
    public void getPayListNet(Map<String, String> map) {
        model.getPayListData(map, new BaseSubscriber<ResponseBody> (view, false) {

            @Override
            public void onSuccess(ResponseBody responseBody) {

                RechargePayListData result = null;
                String str = "";

                try {
                    // The body is read into a string once, so the same text can feed both the
                    // JSONObject check and the Gson mapping.
                    String responseStr = responseBody.string();
                    JSONObject object = new JSONObject(responseStr);
                    int returnCode = object.getInt("code");
                    str = object.getString("msg");
                    // Any other code leaves result null, so the view shows msg instead.
                    if (10000 == returnCode) { // 正确返回
                        result = new Gson().fromJson(responseStr, RechargePayListData.class);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                if (result != null) {
                    RechargePresenter.this.view.sendPayListToView(result);
                } else {
                    // When reading or parsing fails before msg is read, str is still empty and the
                    // toast has no text.
                    RechargePresenter.this.view.showErrorMsg(str);
                }

            }
        });
    }

    @Override
    public void getWeiXinPayPrepareNet(Map<String, String> map) {
        model.getPayWeiXinPrepareData(map, new BaseSubscriber<ResponseBody>(view, false) {

            @Override
            public void onSuccess(ResponseBody responseBody) {

                PreparePayOrderData result = null;
                String str = "";
                try {
                    String responseStr = responseBody.string();
                    JSONObject object = new JSONObject(responseStr);
                    int returnCode = object.getInt("code");
                    str = object.getString("msg");
                    // This is the same check as for the pay list: only 10000 is mapped into
                    // PreparePayOrderData, and anything else falls through to the msg toast.
                    if (10000 == returnCode) { // 正确返回
                        result = new Gson().fromJson(responseStr, PreparePayOrderData.class);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                // On success the data goes to the view, which starts the WeChat payment.
                if (result != null) {
                    RechargePresenter.this.view.sendWeiXinPayPrepareToView(result);
                } else {
                    RechargePresenter.this.view.showErrorMsg(str);
                }
            }
        });
    }
}
