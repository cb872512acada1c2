/*
 * Reacts to the app entering foreground and background as reported by Foreground. On foreground it
 * sets the static isForeground flag, saves the time in SPUtils under "time", sends an analytics
 * event or clears a fragment-type push, fetches server configuration, sends a local broadcast and
 * clears the launcher badge on some devices. Fetching goes requestUpdateInfo, then
 * HttpHelper.getUpdateInfo, then applyUpdateConfig. A network error or a failed signature check on
 * the first attempt switches the server address and retries once. applyUpdateConfig copies the
 * response into static Config fields and the advert interval fields here, starts delayed message
 * processing once, and finally shows dialogs.
 */
package com.dalberix.dxw.base.manage.foreground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.app.floatmsg.wrap.AppMsgProcessWrap;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.behavior.Behavior;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.common.cookie.CookieBaseSubscribe;
import com.dalberix.dxw.common.sign.GsonSignUtils;
import com.dalberix.dxw.sns.advert.AdvertConfigData;
import com.dalberix.dxw.sns.huawei.BadgeUtils;
import com.dalberix.dxw.sns.push.PushMessageCommonHandler;
import com.dalberix.dxw.update.bean.ChannelItem;
import com.dalberix.dxw.update.bean.UpdateBean;
import com.dalberix.dxw.update.bean.VersionBean;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.AppUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.NetWorkUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.device.OSUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyForegroundListener implements Foreground.ForegroundListener {
    public static final String TAG = "MyForegroundListener";
    /**
     * Default is one hour in milliseconds (3,600,000); it is replaced by show_advertisement_time
     * on every successful update.
     */
    public static long AdvertDiffTime = 1 * 60 * 60 * 1000;
    /**
     * Default is three hours in milliseconds (10,800,000); it is replaced by
     * min_same_advert_diff_time.
     */
    public static long AdvertSameDiffTime = 3 * 60 * 60 * 1000;
    public static boolean isForeground = false;
    /**
     * Created on the first successful update and kept, so startMsgProcessDelayed starts message
     * processing at most once per listener.
     */
    private AppMsgProcessWrap appMsgProcessWrap;

    /**
     * 处理OPPO的Channel。
     * @param context
     * @param oppoChannels
     */
    private void createOppoChannels(Context context, List<ChannelItem> oppoChannels){
        // Works only when OSUtils.isOppo is true; the list must be non-null, which
        // applyUpdateConfig checks before calling.
        if (!OSUtils.isOppo()) {
            return;
        }

        if (oppoChannels.size() == 0) {
            return;
        }
        ChannelItem item;
        for (int i = 0; i < oppoChannels.size(); i++) {
            item = oppoChannels.get(i);
            // One channel is created through AppUtils.createChannel for each item, in list order.
            AppUtils.createChannel(context, item.channel_id, item.channel_name, item.push_type);
        }
    }

    @Override
    public void onBecameForeground(Activity activity) {
        LogUtils.e(TAG, "onBecameForeground.");
        isForeground = true;
        // 最后一次从后台回到前台的时间。
        SPUtils.putLong(DxwApp.instance(), "time", System.currentTimeMillis());
        // Without pending push info this is treated as a plain return to the app, and the URL of
        // the top fragment, or else the top activity, is reported.
        if (PushMessageCommonHandler.getPushInfo() == null) {
            BaseActivity topActivity = ActivityStackManager.getInstance().getLast1();
            BaseFragment fragment = Behavior.getTopFragment(topActivity);
            // 从后台回到前台上报该事件。
            StatisticsReport.reportAnalysis("background",
                    fragment == null ? topActivity.getCurrentUrl() : fragment.getCurrentUrl());
        } else {
            // Only push info whose obj is exactly "isFragment=true" is cleared here; other push
            // info stays for its own handler.
            if ("isFragment=true".equals(PushMessageCommonHandler.getPushInfo().obj)) {
                PushMessageCommonHandler.setPush(null);
            }
        }

        // 更新信息。
        requestUpdateInfo(activity, false);

        // 发送回到前台的本地广播。
        Intent broadIntent = new Intent(DxwApp.instance().getString(R.string.fore_local_receiver));
        LocalBroadcastManager.getInstance(DxwApp.instance()).sendBroadcast(broadIntent);

        // 华为和荣耀角标处理。
        if (OSUtils.isHuawei() || OSUtils.isHonor()) {
            // Sets the badge for the component named packageName + ".main.MainActivity" to 0.
            BadgeUtils.setBadgeNumber(activity, activity.getPackageName()+".main.MainActivity", 0);
        }
    }

    @Override
    public void onBecameBackground(Activity activity) {
        LogUtils.e(TAG, "onBecameBackground");
        isForeground = false;
        // 记录进入后台的时间。
        Foreground.getInstance().setEnterBackgroundTime(System.currentTimeMillis());
    }

    /**
     * Runs on a successful response. Most fields are copied even when the server sends null;
     * refresh and self_dns_ip are the exceptions and are applied only when non-empty. Dialogs are
     * shown last, after all Config values are in place.
     */
    private void applyUpdateConfig(UpdateBean bean, Activity activity){
        Config.is_disable_third_login = bean.is_disable_third_login;
        Config.bk_nav_style = bean.bk_nav_style;
        Config.sAccountUnRegisterTips = bean.cancel_text;
        Config.bind_mobile_text = bean.bind_mobile_text;
        Config.cookie_trust_domains = bean.cookie_trust_domains;
        // 入口交易信息。
        SPUtils.putString(activity, "KEY_TRADE_INFO", GsonHelper.getGson().toJson(bean.trade_info));
        // 广告位。
        AdvertConfigData.updateConfig(bean.advertisment);
        // 更新广告弹出间隔时间。
        AdvertDiffTime = bean.show_advertisement_time;
        // 相同广告最小间隔时间
        AdvertSameDiffTime = bean.min_same_advert_diff_time;
        Config.is_hide_north_high = bean.is_hide_north_high;
        Config.disclaimers_ai = bean.disclaimers_ai;
        Config.disclaimers_data = bean.disclaimers_data;
        Config.is_agreement_auto_checked = bean.is_agreement_auto_checked;
        Config.custom = bean.custom;
        Config.has_custom_group = bean.has_custom_group;
        // 延迟启动消息处理。
        startMsgProcessDelayed(bean.message_later_seconds);
        // OPPO channel。
        List<ChannelItem> oppoChannels = bean.oppo_channels;
        if (oppoChannels != null) {
            createOppoChannels(activity, oppoChannels);
        }
        if (!TextUtils.isEmpty(bean.self_dns_ip)) {
            UrlConfig.updateServerIp(bean.self_dns_ip);
        }
        if(!TextUtils.isEmpty(bean.refresh)){
            Config.refresh = bean.refresh;
        }
        // 更新当前交易日情况，是否交易日等。
        Config.is_trading_day = bean.is_trading_day;
        Config.trading_time_in_day = bean.trading_time_in_day;
        // 版本配置。
        VersionBean versionBean = bean.version_conf;
        if (versionBean != null) {
            Config.updateVersionConfig(versionBean);
        }
        // 需要登出时抛出登出事件。
        if (!TextUtils.isEmpty(bean.need_logout) && "1".equals(bean.need_logout)) {
            BusProvider.getInstance().post(new LogoutEvent());
        }
        // 交易日。
        processTradingDay(bean.trading_day_version);
        // Dialogs need BaseActivity.showAllDialogs, so any other activity type stops here with the
        // config already applied.
        if(!(activity instanceof BaseActivity)){
            return;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showAllDialogs(bean);
    }

    /**
     * 处理交易日。
     * @param tradingDay
     */
    private void processTradingDay(String tradingDay) {
        TradingDayManager.getInstance().process(tradingDay);
    }

    /**
     * retry is false on the first call from onBecameForeground and true on the single retry.
     * Without a network connection the request is skipped and not tried again until the next
     * foreground event.
     */
    private void requestUpdateInfo(Activity activity, final boolean retry) {
        Context context = DxwApp.instance().getApplicationContext();
        if (!NetWorkUtils.isNetWorkConnected(context)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("app_type", "1");
        params.put("app_version", DxwApp.instance().getVersionName());
        String lastTime = SPUtils.getString(context, "KeyMessageLastTime");
        // If no time was ever stored, the current time in milliseconds is sent as a decimal
        // string.
        if (TextUtils.isEmpty(lastTime)) {
            lastTime = System.currentTimeMillis() + "";
            LogUtils.i(TAG, "get time:" + lastTime);
        }
        params.put("last_msg_time", lastTime);

        HttpHelper.getInstance().getUpdateInfo(params, new CookieBaseSubscribe<UpdateBean>(null,false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 第二次错误，直接返回。
                if (retry) {
                    return;
                }

                // 第一次错误，重置域名，并进行重试。
                UrlConfig.setUserServerIp();
                requestUpdateInfo(activity, true);
            }

            @Override
            public void onSuccess(ResBean<UpdateBean> tResBean) {
                super.onSuccess(tResBean);
                // 第一次签名错误。
                if (!retry && !GsonSignUtils.isMatch(tResBean.getSign())) {
                    // 重置域名，并进行重试。
                    UrlConfig.setUserServerIp();
                    requestUpdateInfo(activity, true);
                    return;
                }
                if (!tResBean.isSuccess()) {
                    return;
                }

                UpdateBean bean = tResBean.getData();
                applyUpdateConfig(bean, activity);
            }
        });
    }

    private void startMsgProcessDelayed(int delay) {
        // appMsgProcessWrap is assigned before the post, so a second successful update during the
        // delay also returns here.
        if (appMsgProcessWrap != null) {
            return;
        }
        appMsgProcessWrap = new AppMsgProcessWrap();
        // new Handler() binds to the Looper of the calling thread, and the runnable runs on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appMsgProcessWrap.start();
            }
        }, delay * 1000);
    }
}
