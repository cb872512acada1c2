/*
 * Sits between the reward-author screen and the model: each call sends the params through the
 * model and reads the raw ResponseBody in an anonymous BaseSubscriber. The body is read once as a
 * string and checked with JSONObject for code and msg. Only on code 10000 is it fully parsed by
 * Gson into RewardAuthorData or PayOrderData, which goes back to the view with the original
 * params. Failures end in view.showErrorMsg, and code 10003 on the data request sends the view to
 * login.
 */
package com.dalberix.dxw.uc.rewardauthor.presenter;

import com.google.gson.Gson;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.rewardauthor.RewardAuthorContract;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.dalberix.dxw.uc.rewardauthor.bean.RewardAuthorData;
import com.dalberix.dxw.uc.rewardauthor.model.RewardAuthorModel;
import com.dalberix.dxw.utils.ResUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardAuthorPresenter implements RewardAuthorContract.IPresenter {

    private RewardAuthorContract.IView view;
    private RewardAuthorContract.IModel model;
    /**
     * The activity passed in receives every callback, and the model is always a new
     * RewardAuthorModel.
     */
    public RewardAuthorPresenter(RewardAuthorContract.IView view) {
        this.view = view;
        model = new RewardAuthorModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> params) {
        model.getRewardAuthorData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody response) {
                RewardAuthorData rewardAuthorData = null;

                String string = null;
                try {
                    // ResponseBody.string() consumes the body, so the same string is reused for
                    // both the JSONObject check and the Gson parse.
                    string = response.string();
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.getInt("code");
                    // getString throws when msg is absent, so a response without msg gets only the
                    // parse-error text, even with code 10000.
                    String msg = jsonObject.getString("msg");
                    if (10000 == code) {
                        Gson gson = new Gson();
                        rewardAuthorData = gson.fromJson(string, RewardAuthorData.class);
                    } else if (10003 == code) {
                        // For 10003 no data is delivered, and the activity's goLogin also closes
                        // the screen.
                        view.goLogin();
                    } else {
                        view.showErrorMsg(msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    view.showErrorMsg(ResUtils.getStringResource(R.string.request_error));
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showErrorMsg(ResUtils.getStringResource(R.string.request_data_error));
                }


                // On IO or JSON errors rewardAuthorData stays null and the view only gets the error message.
                if (null != rewardAuthorData) {
                    view.sendResultToView(rewardAuthorData, params);
                }

            }
        });
    }

    @Override
    public void getPayDataFromNet(final Map<String, String> params) {
        model.getPayWeiXinData(params, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody response) {
                PayOrderData payOrderData = null;
                // Starts empty, so when reading or parsing fails before msg is read, the view
                // still gets showErrorMsg with an empty string.
                String msg = "";

                try {
                    String string = response.string();
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.getInt("code");
                    msg = jsonObject.getString("msg");
                    if (10000 == code) {
                        Gson gson = new Gson();
                        payOrderData = gson.fromJson(string, PayOrderData.class);
                    }


                } catch (IOException e) {
                    e.printStackTrace();

                } catch (JSONException e) {
                    e.printStackTrace();

                }

                // A null order covers both a non-10000 code, where the server msg is shown, and a
                // caught exception, where msg may still be empty.
                if(null != payOrderData){
                    view.sendPayDataToView(payOrderData, params);
                } else {
                    view.showErrorMsg(msg);
                }

            }
        });
    }
}
