/*
 * Runs the main data request and the search request through the model. For each response, the
 * subscriber reads the body as a string, checks its code field, and parses the whole body with
 * Gson into a typed bean only when code is 10000. A parsed bean goes to the view together with the
 * request options. Otherwise the view gets showErrorMsg with the msg that was read, which stays
 * empty if reading or JSON parsing failed before msg was set. The two handlers differ only in bean
 * type and view callback.
 */
package com.dalberix.dxw.startmarket.setstrange.presenter;

import com.google.gson.Gson;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.startmarket.setstrange.SetContendContract;
import com.dalberix.dxw.startmarket.setstrange.bean.SearchBean;
import com.dalberix.dxw.startmarket.setstrange.bean.SetContendBean;
import com.dalberix.dxw.startmarket.setstrange.model.SetContendModel;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetContendPresenter implements SetContendContract.IPresenter {

    private SetContendContract.IModel model;
    private SetContendContract.IView view;

    public SetContendPresenter(SetContendContract.IView view) {
        this.view = view;
        this.model = new SetContendModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> options) {
        model.getSetContendData(options, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                int code;
                String msg = "";
                SetContendBean bidBean = null;
                try {
                    // The body is read into a string once and reused for both the JSONObject check
                    // and Gson, because an OkHttp ResponseBody can be consumed only once.
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // getInt and getString throw JSONException when code or msg is missing, so
                    // such a response reaches the error branch with msg still empty.
                    code = jsonObject.getInt("code");
                    msg = jsonObject.getString("msg");

                    // Example: {"code":10000,"msg":"ok","data":{...}} is parsed into a bean, while
                    // {"code":20001,"msg":"no access"} leaves bidBean null and shows "no access".
                    if (10000 == code) {//code为10000请求成功
                        Gson gson = new Gson();
                        bidBean = gson.fromJson(string, SetContendBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // bidBean is still null after any non-10000 code, any read failure or any JSON
                // failure, and all of these end in showErrorMsg.
                if (bidBean != null) {
                    //如果解析结果不为空，把解析好的数据传到View层显示
                    view.sendResultToView(bidBean, options);
                } else {
                    view.showErrorMsg(msg);
                }
            }
        });
    }

    @Override
    public void getSearchFromNet(final Map<String, String> options) {
        // Same flow as getDataFromNet, but it parses into SearchBean and reports through
        // sendSearchResultToView.
        model.getSearchData(options, new BaseSubscriber<ResponseBody>(view, false) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                int code;
                String msg = "";
                SearchBean searchBean = null;
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    code = jsonObject.getInt("code");
                    msg = jsonObject.getString("msg");

                    // SearchBean.isSuccess repeats this 10000 check, but here the check runs on
                    // the raw JSON before Gson.
                    if (10000 == code) {//code为10000请求成功
                        Gson gson = new Gson();
                        searchBean = gson.fromJson(string, SearchBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (searchBean != null) {
                    //如果解析结果不为空，把解析好的数据传到View层显示
                    view.sendSearchResultToView(searchBean, options);
                } else {
                    // msg is empty here when the body could not be read or had no code or msg key.
                    view.showErrorMsg(msg);
                }
            }
        });
    }
}
