/*
 * Builds the notification shown for each incoming Umeng push message, replacing the SDK's default
 * when it can. getNotification first reads the message's custom JSON payload for a server
 * timestamp in seconds to use as the notification time, and falls back to the current time
 * otherwise. It then picks a vendor-specific channel id. On Android O and later it builds its own
 * notification only when that channel already exists. If the channel is missing, or if any
 * exception occurs, it defers to the superclass's default notification.
 */
package com.dalberix.dxw.sns.push.umeng;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalberix.dxw.R;
import com.dalberix.library.utils.device.OSUtils;
import com.socks.library.KLog;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理收到消息后的业务逻辑
 * 消息默认通知栏展示处理
 */

public class UMengPushHandler extends UmengMessageHandler {

    public UMengPushHandler() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // Defaults to now and is replaced only when the payload carries a non-empty timestamp.
        long msgTime = System.currentTimeMillis();
        try {
            KLog.i("UMengPushHandler", "umeng getNotification()");
            String content = msg.custom;
            if (!TextUtils.isEmpty(content)) {
                Map<String, String> extra = new HashMap<>();
                // Every JSON value is flattened to its string form, so numbers and nested objects
                // become text. A malformed payload throws, is caught below and leaves msgTime at
                // the current time.
                JSONObject jSONObject = new JSONObject(content);
                Iterator it = jSONObject.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object value = jSONObject.get(key);
                    extra.put(key, value.toString());
                }
                String time = extra.get("timestamp");
                if (!TextUtils.isEmpty(time)) {
                    KLog.i("time from server:" + time);
                    // Converts seconds to milliseconds, so a timestamp of "120" becomes 120000. A
                    // non-numeric value throws NumberFormatException and leaves msgTime unchanged.
                    msgTime = Long.parseLong(time) * 1000;//接口时间为秒，后面为毫秒时间戳
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Stays empty on devices that neither vendor check matches, which forces the default
            // notification on Android O and later.
            String oppoChannelId = "";
            if(OSUtils.isVivo()){
                oppoChannelId = "vivo_push_channel";
            }else if (OSUtils.isOppo()){
                oppoChannelId = "Heytap PUSH";
            }

            NotificationManager notificationManager = (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
            Notification.Builder builder = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasTarget = false;
                // The channel is only looked up here, never created, so the custom notification
                // appears only if a channel with this id already exists on the device.
                List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
                if(notificationChannels != null){
                    for(int i=0; i<notificationChannels.size(); i++){
                        if(notificationChannels.get(i).getId().equals(oppoChannelId)){
                            hasTarget = true;
                        }
                    }
                }
                KLog.i("UMengPushHandler", "channel id:" + oppoChannelId);
                KLog.i("UMengPushHandler", "has target:" + hasTarget);
                if(hasTarget && !TextUtils.isEmpty(oppoChannelId)){
                    builder = new Notification.Builder(context, oppoChannelId);
                }else{
                    // Falls back to the SDK default instead of building a notification for a
                    // channel that is not there.
                    return super.getNotification(context, msg);
                }
            }else{
                // Before Android O there are no channels, so the custom notification is built here
                // whatever the vendor.
                builder = new Notification.Builder(context);
            }

            // setWhen uses the server time parsed above, and auto-cancel removes the notification
            // once it is tapped.
            builder.setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setTicker(msg.ticker)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(msgTime)
                    .setShowWhen(true)
                    .setAutoCancel(true);

            KLog.i("UMengPushHandler", "self define notice");
            return builder.build();
        } catch (Exception e) {
            //异常时走默认展示方式
            return super.getNotification(context, msg);
        }
    }
}
