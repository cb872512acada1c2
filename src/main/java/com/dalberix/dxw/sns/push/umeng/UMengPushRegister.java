/*
 * Sets up Umeng push for the app in two phases. preInit configures the ACCS client with the app
 * key and message secret read from string resources, then pre-initialises the Umeng common SDK,
 * and in non-main processes calls init straight away. init completes SDK initialisation, installs
 * UMengPushHandler and UmengPushClickHandler, and registers the device. On successful registration
 * the returned token is prefixed, reported as the device id and, on some devices, cached in shared
 * preferences.
 */
package com.dalberix.dxw.sns.push.umeng;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.device.DeviceInfo;
import com.dalberix.dxw.app.device.DeviceReportManager;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.device.OSUtils;
import com.socks.library.KLog;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 推送相关配置
 */

public class UMengPushRegister {

    //预注册
    public static void preInit(Context context) {
        // 配置应用的 Appkey、Message Secret
        final String APPKEY = ResUtils.getStringResource(R.string.UMENG_APPKEY);
        final String SECRET = ResUtils.getStringResource(R.string.UMENG_MESSAGE_SECRET);

        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the Umeng key with an "umeng:" prefix. The same "default" tag is
            // passed to both the config and TaobaoRegister, so they refer to one ACCS
            // configuration.
            builder.setAppKey("umeng:" + APPKEY);
            builder.setAppSecret(SECRET);
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            // A failure here is only printed and does not stop the UMConfigure pre-initialisation
            // below.
            e.printStackTrace();
        }

        UMConfigure.preInit(context, APPKEY, "Umeng");

        // Non-main processes finish full initialisation immediately. The main process needs a
        // separate init call.
        if (!DxwApp.instance().isMainProcess()) {
            init(DxwApp.instance());
        }
    }

    public static void init(final Application application) {
        // 应用的 Appkey、Message Secret
        String APPKEY = ResUtils.getStringResource(R.string.UMENG_APPKEY);
        String SECRET = ResUtils.getStringResource(R.string.UMENG_MESSAGE_SECRET);
        // Unlike preInit, this call passes the message secret and the phone device type.
        UMConfigure.init(application, APPKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, SECRET);

        PushAgent instance = PushAgent.getInstance(application);

        // 设置资源包名
        instance.setResourcePackageName("com.dalberix.dxw");
        // 设置notification channel name
        instance.setNotificationChannelName("普通消息");
        // 设置消息通知的handler类，消息会在handler里通过NotificationManager 显示
        instance.setMessageHandler(new UMengPushHandler());
        // 设置通知点击的处理
        instance.setNotificationClickHandler(new UmengPushClickHandler());
        //友盟push注册
        instance.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(final String deviceToken) {
                // An empty token leaves nothing to report, so the callback returns without
                // reporting or caching anything.
                if (TextUtils.isEmpty(deviceToken)) {
                    return;
                }
                LogUtils.i("UMengPushRegister", "deviceToken:" + deviceToken);
                //推送相关的设备信息上报
                KLog.i("UMengPushRegister", "savadevice");
                DeviceReportManager manager = new DeviceReportManager(application);
                // The id that is reported and stored is the token with an "OTHERS" prefix; for
                // example, token abc becomes OTHERSabc.
                String umengDeviceId = "OTHERS" + deviceToken;
                manager.reportDeviceInfo(umengDeviceId);

                if(OSUtils.isOthers()){
                    // The id is cached under the key DEVICE_TOKEN only when OSUtils.isOthers() is
                    // true.
                    SPUtils.putString(application, "DEVICE_TOKEN", umengDeviceId);
                }
            }

            @Override
            public void onFailure(String errCode, String errDesc) {

            }
        });

        if (application == null) {
            return;
        }

        if (!DxwApp.instance().isMainProcess()) {
            return;
        }

        if (TextUtils.isEmpty(DeviceInfo.getDeviceId(application))) {
        }

    }
}
