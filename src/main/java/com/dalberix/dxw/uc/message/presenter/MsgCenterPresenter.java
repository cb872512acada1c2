/*
 * Connects a message-centre view to a model that the presenter creates itself. getDataFromNet asks
 * the model for data. On success it hands the raw response body and the caller's original
 * parameter map back to the view.
 */
package com.dalberix.dxw.uc.message.presenter;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.uc.message.MessageCenterContract;
import com.dalberix.dxw.uc.message.model.MsgCenterModel;

import java.util.Map;

import okhttp3.ResponseBody;

public class MsgCenterPresenter implements MessageCenterContract.IPresenter {
    MessageCenterContract.IView view;
    MessageCenterContract.IModel model;

    public MsgCenterPresenter(MessageCenterContract.IView view) {
        this.view = view;
        model = new MsgCenterModel();
    }

    @Override
    public void getDataFromNet(final Map<String, String> newPara) {
        model.getMsgCenterData(newPara, new BaseSubscriber<ResponseBody>(view, false){

            @Override
            public void onSuccess(ResponseBody responseBody) {
                view.sendResultToView(responseBody, newPara);
            }

        });
    }
}
