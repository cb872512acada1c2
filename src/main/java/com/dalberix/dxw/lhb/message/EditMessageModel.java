/*
 * Network layer of the comment page: each method passes its parameter map and subscriber unchanged
 * to the HttpHelper singleton method of the same name.
 */
package com.dalberix.dxw.lhb.message;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.lhb.message.bean.EditMessageBean;
import com.dalberix.library.bean.ResBean;

import java.util.Map;

public class EditMessageModel implements EditMessageContract.IModel {
    @Override
    public void getMessageListData(Map<String, String> map, BaseSubscriber<ResBean<EditMessageBean>> subscriber) {
        HttpHelper.getInstance().getMessageListData(map, subscriber);
    }

    @Override
    public void deleteMessage(Map<String, String> map, BaseSubscriber<ResBean<String>> subscriber) {
        HttpHelper.getInstance().deleteMessage(map, subscriber);
    }

    @Override
    public void commitMessageData(Map<String, String> map, BaseSubscriber<ResBean<String>> subscriber) {
        HttpHelper.getInstance().commitMessageData(map, subscriber);
    }
}
