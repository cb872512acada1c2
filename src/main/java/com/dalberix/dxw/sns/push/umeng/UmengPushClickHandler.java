/*
 * Reacts to taps on Umeng push notifications. dealWithCustomAction reports the click to Umeng,
 * flattens the message's custom JSON payload into a string map and passes it to
 * PushMessageCommonHandler.handleClick for routing inside the app. The other overrides delegate to
 * the SDK's built-in behaviour for auto-updating, launching the app, opening an activity or URL,
 * and dismissing.
 */
package com.dalberix.dxw.sns.push.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.dalberix.dxw.sns.push.PushMessageCommonHandler;
import com.dalberix.library.utils.LogUtils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 *  消息点击监听，自定义事件，需要在服务端下发消息中声明
 */

public class UmengPushClickHandler extends UmengNotificationClickHandler {

    @Override
    public void autoUpdate(Context context, UMessage msg) {
        super.autoUpdate(context, msg);
        Map<String, String> map = new HashMap<>();
        map.put("action", "auto_update");
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        LogUtils.i("UmengPushClickHandler", "umeng dealWithCustomAction()");
        try {
            //主动上报点击事件
            UTrack.getInstance(context).trackMsgClick(msg);
            String content = msg.custom;
            LogUtils.i("UmengPushClickHandler", "content:" + content);//调试内容为content字段值
            if (!TextUtils.isEmpty(content)) {
                Map<String, String> extra = new HashMap<>();
                // Nested values are converted to their string form. Malformed JSON throws and is
                // caught below, so handleClick is skipped rather than the exception escaping the
                // click callback.
                JSONObject jSONObject = new JSONObject(content);
                Iterator it = jSONObject.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object value = jSONObject.get(key);
                    extra.put(key, value.toString());
                }
                //友盟事件分发
                PushMessageCommonHandler.handleClick(extra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissNotification(Context context, UMessage msg) {
        super.dismissNotification(context, msg);
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        super.launchApp(context, msg);
        Map<String, String> map = new HashMap<>();
        map.put("action", "launch_app");
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
        Map<String, String> map = new HashMap<>();
        map.put("action", "open_activity");
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        super.openUrl(context, msg);
        Map<String, String> map = new HashMap<>();
        map.put("action", "open_url");
    }
}
