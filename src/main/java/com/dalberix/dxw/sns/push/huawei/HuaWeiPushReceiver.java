/*
 * Receives Huawei HMS push callbacks. onToken reports the token with a "HUAWEI" prefix and stores
 * it under the same "DEVICE_TOKEN" key the Honor path writes. onEvent cancels the tapped
 * notification when an id is supplied, reads the pushMsg JSON, and then defers to the base class.
 * The push-state and pass-through callbacks only log.
 */
package com.dalberix.dxw.sns.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dalberix.dxw.app.device.DeviceReportManager;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiPushReceiver extends PushReceiver {

    /**
     * 接收Push状态
     *
     * @param context
     * @param pushState
     */
    @Override
    public void onPushState(final Context context, boolean pushState) {
        KLog.i("");
    }

    /**
     * 接收token
     *
     * @param context
     * @param token
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");

        // A null context or an empty token ends the call before anything is reported or stored.
        if (context == null || TextUtils.isEmpty(token)) {
            return;
        }

        KLog.i("huawei");
        LogUtils.i(HuaWeiPushReceiver.class.getSimpleName(), "deviceToken:"+(token));
        DeviceReportManager manager = new DeviceReportManager(context);
        // 上报用户的设备相关属性
        token = "HUAWEI" + token;
        manager.reportDeviceInfo(token);
        SPUtils.putString(context, "DEVICE_TOKEN", token);
    }

    /**
     * 接收基于消息下发的通知点击事件。
     *
     * @param context
     * @param event
     * @param extras
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        KLog.i("");

        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // The default of 0 means a missing id skips the cancel below.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        // This runs for every event type, not only opens and button clicks.
        String content = extras.getString("pushMsg");
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    Object key = keys.next();
                    String value = jsonObject.getString((String) key);
                }
            } catch (JSONException e) {
                // Malformed pushMsg JSON is only printed; the call still reaches super.onEvent.
                e.printStackTrace();
            }
        }
        // The base class is always called last, after local handling.
        super.onEvent(context, event, extras);
    }

    /**
     * 接收透传消息
     *
     * @param context
     * @param msg
     * @return
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // The payload bytes are ignored; the method logs and returns false.
        KLog.i("");
        return false;
    }
}
