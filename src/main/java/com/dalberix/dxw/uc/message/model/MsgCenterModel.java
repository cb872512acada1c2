/*
 * Passes message-centre requests to the HttpHelper instance, together with the subscriber that
 * will receive the raw response body.
 */
package com.dalberix.dxw.uc.message.model;

import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.uc.message.MessageCenterContract;

import java.util.Map;

import okhttp3.ResponseBody;

public class MsgCenterModel implements MessageCenterContract.IModel {
    @Override
    public void getMsgCenterData(Map<String, String> newPara, BaseSubscriber<ResponseBody> success) {
        HttpHelper.getInstance().getMsgCenterData(newPara, success);
    }
}
