/*
 * Model-view-presenter contract for the comment page. For each of three actions the presenter
 * takes a parameter map and passes it to the model with a subscriber. The view then gets back the
 * raw list response or a success flag, along with the same map that started the request.
 */
package com.dalberix.dxw.lhb.message;

import com.dalberix.dxw.base.BaseModel;
import com.dalberix.dxw.base.BasePresenter;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.lhb.message.bean.EditMessageBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public interface EditMessageContract {
    interface IView extends IBaseView {
        /**
         * Receives the whole ResBean so the view itself can check isSuccess and show the server
         * message.
         */
        void sendMessageListToView(ResBean<EditMessageBean> bean, Map<String, String> map);
        void sendDeleteResultToView(boolean success, Map<String, String> map);
        void sendCommitResultToView(boolean commitSuccess, Map<String, String> map);
    }

    interface IModel extends BaseModel {
        void getMessageListData(Map<String, String> map, BaseSubscriber<ResBean<EditMessageBean>> subscriber);
        void deleteMessage(Map<String, String> map,BaseSubscriber<ResBean<String>> subscriber);
        void commitMessageData(Map<String, String> map, BaseSubscriber<ResBean<String>> subscriber);
    }

    interface IPresenter extends BasePresenter {
        void getMessageListData(Map<String, String> map);
        void deleteMessage(Map<String, String> map);
        void commitMessageData(Map<String, String> map);
    }
}
