/*
 * Sets up crash reporting through the Bugly CrashReport library and adds device, app, user,
 * network and screen details to crash reports. init must run first. It builds a UserStrategy whose
 * crash callback calls fillCrashInfo to fill a fresh map at crash time, then starts the reporter
 * and sets the device model. reportError sends caught throwables through the same reporter.
 */
package com.dalberix.dxw.crash;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.device.DeviceInfo;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.manage.LifeStackManager;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.AppUtils;
import com.dalberix.library.utils.NetWorkUtils;
import com.dalberix.library.utils.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashManager {
    /**
     * Values are read when the crash is handled, so the user id and current screen are those at
     * crash time. The web view and screen lookups each sit in their own try block, so a failure
     * there keeps the entries already added.
     */
    private static void fillCrashInfo(Map<String, String> map, Context context) {
        map.put("app_type", "1");
        map.put("os_version", Build.VERSION.RELEASE);  //安卓版本
        map.put("model", Build.MODEL); //手机型号
        map.put("brand", Build.BRAND); //手机品牌
        // Version name and code are joined with a dot, so name 2.3.1 with code 45 gives 2.3.1.45.
        map.put("app_version", DxwApp.instance().getVersionName() + "." + DxwApp.instance().getVersionCode());   //app版本
        map.put("device_id", DeviceInfo.getDeviceId(context)); //手机唯一标识
        map.put("app_name", ResUtils.getStringResource(R.string.app_name_req));

        String userId = SPUtils.getString(context, "SP_USER_LOGON_NAME");
        map.put("user_id", userId);   //用户id

        String ext = NetWorkUtils.getNetworkInfo(context) + "---- ip: " + NetWorkUtils.getPhoneIp();
        map.put("ext", ext);

        try {
            // Extra crash details from the web view library; an exception here is printed and the
            // entry is left out.
            map.put("x5crashInfo", WebView.getCrashExtraMessage(context));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }

        try{
            BaseActivity activity = ActivityStackManager.getInstance().getLast1();
            String activityName = activity == null ? "" : activity.getClass().getName();
            String page = activity == null ? "" : activity.getCurrentUrl();
            page = page == null ? "" : page;
            BaseFragment fragment = LifeStackManager.getCurrentFragment();
            String fragmentName = fragment == null ? "" : fragment.getClass().getName();
            // Empty strings stand in for a missing activity, page or fragment, so with no fragment
            // and no page the text reads activity:A,page:,fragment: for an activity class A.
            String crashContext = String.format("activity:%s,page:%s,fragment:%s", activityName, page, fragmentName);
            map.put("crash_context", crashContext);
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化崩溃统计
     */
    public static void init(final Context context) {
        // false marks this device as not a development device.
        CrashReport.setIsDevelopmentDevice(context, false);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        String umengChannel = AppUtils.getUmengChannelName(context);
        strategy.setAppChannel(umengChannel);//设置渠道

        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                Map<String, String> map = new LinkedHashMap<>();
                // Uses the context passed to init; LinkedHashMap keeps the entries in the order
                // fillCrashInfo adds them.
                fillCrashInfo(map, context);
                return map;
            }
        });

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);

        // The model is only set when DeviceInfo returns a non-empty value, so the reporter's own
        // value stays otherwise.
        String deviceModel = DeviceInfo.getDeviceModel();
        if (!TextUtils.isEmpty(deviceModel)) {
            CrashReport.setDeviceModel(context, deviceModel);
        }

    }

    public static void reportError(Throwable throwable) {
        // Exceptions from the reporter are printed rather than passed back to the caller.
        try {
            CrashReport.postCatchedException(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
