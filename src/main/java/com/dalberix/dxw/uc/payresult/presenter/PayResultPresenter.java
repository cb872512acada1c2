/*
 * Presenter that requests a pay result through PayResultModel and hands the view either a parsed
 * PayResultData or an error message. The raw body is read once as a string, probed with org.json
 * for an integer code, and mapped with Gson only when that code is 10000. Any other code, or an IO
 * or JSON failure, ends in showErrorMsg.
 */
package com.dalberix.dxw.uc.payresult.presenter;

import com.google.gson.Gson;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.payresult.PayResultContract;
import com.dalberix.dxw.uc.payresult.bean.PayResultData;
import com.dalberix.dxw.uc.payresult.model.PayResultModel;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultPresenter implements PayResultContract.IPresenter {
    private PayResultContract.IView view;
    private PayResultContract.IModel model;

    public PayResultPresenter(PayResultContract.IView view) {
        this.view = view;
        this.model = new PayResultModel();
    }

    @Override
    public void getPayResultDataNet(Map<String, String> params) {
        model.getPayResultData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody data) {
                PayResultData datas = null;
                int code;
                // Stays empty when reading or parsing fails before msg is read, so the view then
                // gets an empty error message.
                String msg = "";
                try {
                    // A ResponseBody can be consumed only once, so this one string feeds both the
                    // JSONObject probe and Gson.
                    String json = data.string();
                    JSONObject jo = new JSONObject(json);
                    code = jo.getInt("code");
                    msg = jo.getString("msg");
                    if (10000 == code){
                        Gson gson2 = new Gson();
                        datas = gson2.fromJson(json, PayResultData.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (datas != null){
                    view.sendDataToView(datas);
                }else {
                    view.showErrorMsg(msg);
                }

            }
        });
    }

}
