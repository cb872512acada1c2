/*
 * Creates its own model and relays each fetch. getDataFromNet passes the parameters to the model
 * with a subscriber built around the view. On success that subscriber hands the response body and
 * the same parameter map back to the view, which does all parsing.
 */
package com.dalberix.dxw.uc.mycommentquery.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.mycommentquery.MyCommentQueryContract;
import com.dalberix.dxw.uc.mycommentquery.model.MyCommentQueryModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class MyCommQUeryPresenter implements MyCommentQueryContract.IPresenter {
    MyCommentQueryContract.IView view;
    MyCommentQueryContract.IModel model;
    public MyCommQUeryPresenter(MyCommentQueryContract.IView view){
        this.view = view;
        this.model = new MyCommentQueryModel();
    }
    @Override
    public void getDataFromNet(Map<String, String> params) {
        model.getMyCommentData(params, new BaseSubscriber<ResponseBody>(view,false) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                MyCommQUeryPresenter.this.view.sendResultToView(responseBody,params);
            }
        });
    }
}
