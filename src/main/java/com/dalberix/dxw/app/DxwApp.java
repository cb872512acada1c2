/*
 * Sets up the application process: on creation it records the singleton, detects whether it runs
 * in the main process, and configures logging, networking, preferences, activity tracking, theme
 * and navigation hooks. Crash reporting, one-key login, push and the web kernel start only once
 * the user agreement flag is stored, or later through doDelayAgreedRequest. Other classes reach
 * shared state through instance(): process type, night mode, version data, agreement and login
 * status. Login status is read from a cookie in the persistent cookie store.
 */
package com.dalberix.dxw.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.huawei.android.hms.agent.HMSAgent;
import com.dalberix.dxw.app.device.DeviceReportManager;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.manage.AllActivityStack;
import com.dalberix.dxw.base.manage.LifeStackManager;
import com.dalberix.dxw.base.manage.foreground.Foreground;
import com.dalberix.dxw.base.manage.foreground.MyForegroundListener;
import com.dalberix.dxw.base.net.okhttp.MyPersistentCookieStore;
import com.dalberix.dxw.base.net.okhttp.OkHttpClientUtils;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.base.view.xlistview.XListView;
import com.dalberix.dxw.behavior.Behavior;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.common.login.MobileOneKeyLoginWrap;
import com.dalberix.dxw.crash.CrashManager;
import com.dalberix.dxw.sns.push.honor.HonorPushUtils;
import com.dalberix.dxw.sns.push.oppo.OpushHelper;
import com.dalberix.dxw.sns.push.vivo.VivoPushHelper;
import com.dalberix.dxw.sns.push.xiaomi.XMPushRegister;
import com.dalberix.dxw.sns.trade.HuaxiApiWrap;
import com.dalberix.dxw.update.bean.TradeInfo;
import com.dalberix.fragmework.securities.HuaxiHelper;
import com.dalberix.library.bean.Param;
import com.dalberix.library.http.RequestAttributes;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.kline.utils.KLineSwitchUtils;
import com.dalberix.library.utils.AppUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.NetWorkUtils;
import com.dalberix.library.utils.PreferencesUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.device.OSUtils;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DxwApp extends Application {
    private static final String TAG = "DxwApp";
    /**
     * Set at the start of onCreate, so instance() returns null if it is called before that.
     */
    private static DxwApp sInstance;

    public static final boolean IsLeakCanaryEnable = false;
    public static final boolean IsDebugMode = false;
    /**
     * Drives every log switch in initLibraries; while false, KLog, LogUtils and HTTP logging stay
     * off.
     */
    public static final boolean IsLogOpen = false;

    /**
     * Defaults to true and is replaced by checkMainProcess in onCreate before any step that reads
     * it.
     */
    private boolean mainProcess = true;
    private boolean nightMode = false;
    private String versionName = "";
    private String versionCode = "";

    /**
     * 是否已经同意协议
     */
    private boolean agreed = false;

    /**
     * 是否版本第一次启动
     */
    private boolean versionFirstLaunch = false;

    /**
     * Reassigned on each getQtString call from the store's getInstance.
     */
    private MyPersistentCookieStore cookieStore;

    public DxwApp(){

    }

    public static DxwApp instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first because the listeners and the device report thread call instance().
        sInstance = this;
        // Must come before the steps below, since reportDeviceInfo and initPush skip work outside
        // the main process.
        mainProcess = checkMainProcess();
        initLibraries();
        initXListView();
        initReserved();
        initPlaceholder();

        // Without a stored agreement, the device report and initAfterAgree wait until
        // doDelayAgreedRequest is called.
        agreed = SPUtils.getBoolean(this, "KeyUserAgree", false);
        if(agreed){
            reportDeviceInfo();
            initAfterAgree();
        }
        // Compares the stored version name with the hard-coded one, so versionFirstLaunch is true
        // on the first start after install or after that name changes; the new value is then saved
        // so the next start reads false.
        if(!"6.1.4".equals(SPUtils.getString(this,"APK_VERSION_NAME"))) {
            versionFirstLaunch = true;
        }
        SPUtils.putString(this, "APK_VERSION_NAME", "6.1.4");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files here, before onCreate, so classes outside the primary
        // dex can load during setup.
        MultiDex.install(this);
    }

    private void reportDeviceInfo() {
        if(! isMainProcess()){
            return;
        }
                 // Runs the report on a new thread so onCreate and the agreement path do not wait
                 // for it.
                 new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        KLog.i(TAG, "savadevice");
                        DeviceReportManager  deviceReportManager = new DeviceReportManager(instance());
                        deviceReportManager.reportDeviceInfoWithPps();
                    }
                }.start();
    }

    private void initLibraries() {
        KLog.init(IsLogOpen);
        LogUtils.openLog(IsLogOpen);

        OkHttpClientUtils.setShowLog(IsLogOpen);
        UrlConfig.setsNetMode(0);
        PreferencesUtils.init(this);
        Behavior.setFirstLaunch4PV(true);
        AllActivityStack.getInstance().init(this);
        Foreground.init(this);
        Foreground.getInstance().addListener(new MyForegroundListener());

        // 华西初始化
        HuaxiApiWrap.sAppContext = this;
        // Tapping the account-opening entry reads trade info saved as JSON under KEY_TRADE_INFO;
        // when it is absent or its kaihu_url is empty, the built-in address opens in the web view
        // instead.
        HuaxiHelper.sKaihuListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeInfo trade_info = GsonHelper.getGson().fromJson(SPUtils.getString(DxwApp.this, "KEY_TRADE_INFO", ""), TradeInfo.class);
                String kaihuUrl = "https://z.hx168.com.cn/h5/kh/#/?cooperate_flag=HXZQ&app_origin=dxw&app_market=new_h5";
                if(trade_info != null && ! TextUtils.isEmpty(trade_info.kaihu_url)){
                    kaihuUrl = trade_info.kaihu_url;
                }
                ActivitySwitchCenter.switchToWebX5(instance(), kaihuUrl);
            }
        };

        // 日间和夜间模式主题切换
        try{
            // Applies the stored theme before any activity is created and mirrors it in nightMode;
            // if setting the mode throws, nightMode keeps its earlier value.
            if (SPUtils.getBoolean(this,"KeyThemeNight", false)){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                nightMode = true;
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                nightMode = false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // 初始化图片加载
        ImageLoaderUtil.getImageLoader(this);

        RequestAttributes.api_version = "8.9";
        StatisticsReport.resetSid();

        // Routes chart switch requests to ActivitySwitchCenter and reports the hot backtrace click
        // on the top activity, with the event name chosen by whether the chart is an index; the
        // same event is also kept in kLineEvent.
        KLineSwitchUtils.setEventImpl(kLineEvent = new KLineSwitchUtils.Event() {
            @Override
            public void onSwitch(Param param) {
                ActivitySwitchCenter.switchByParam(param);
            }

            @Override
            public void onHotBacktraceClick(boolean isZhiShu) {
                Activity topActivity = AllActivityStack.getInstance().getmActivityRealTop();
                if(topActivity instanceof BaseActivity){
                    ((BaseActivity)topActivity).reportClickEvent(isZhiShu ? "zhishu_rdhs_bankuai" : "bankuai_lths_gegu");
                }
            }
        });

    }
    /**
     * Holds the chart event object set in initLibraries.
     */
    private KLineSwitchUtils.Event kLineEvent;

    /**
     * 监听
     */
    private void initXListView(){
        // Global hooks for every XListView: pull-down refresh and load-more each report a click
        // event on the current activity, if there is one.
        XListView.setGlobalXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                BaseActivity curActivity = LifeStackManager.getCurrentActivity();
                if(curActivity != null){
                    curActivity.reportClickEvent("xiala_zuixin");
                }
            }

            @Override
            public void onLoadMore() {
                BaseActivity curActivity = LifeStackManager.getCurrentActivity();
                if(curActivity != null){
                    curActivity.reportClickEvent("shangla_gengduo");
                }
            }
        });
    }

    /**
     * 初始化推送
     */
    private void initPush() {
        // Device vendor checks pick the push agent; in the second branch, devices whose own push
        // service is unsupported fall back to the agent used in the first branch.
        if(OSUtils.isHuawei()){
            KLog.i("");
            HMSAgent.init(this);
        }else if(OSUtils.isHonor()){
            KLog.i("");
            if(HonorPushUtils.isSupport(this)){
                HonorPushUtils.init(this);
            }else{
                // 不支持荣耀推送时走华为推送
                KLog.i("");
                HMSAgent.init(this);
            }

        }

        // Only the main process handles the other three vendor clients: each registers on a
        // matching device and is unregistered on any other.
        if(isMainProcess()) {
            if (OSUtils.isXiaoMi()) {
                XMPushRegister.doRegister();
            } else {
                XMPushRegister.doUnRegister();
            }

            if (OSUtils.isOppo()) {
                OpushHelper.register();
            } else {
                OpushHelper.unRegister();
            }

            if (OSUtils.isVivo()) {
                VivoPushHelper.register(this);
            } else {
                VivoPushHelper.unRegister(this);
            }
        }
    }

    // 初始化X5内核
    private void initX5(){
        // These settings go to QbSdk before initX5Environment, and the callbacks only log whether
        // the X5 core loaded.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // 允许非wifi下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                KLog.i("");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                KLog.i("isX5:"+isX5Core);
            }
        });
    }

    /**
     * 判断是否是主进程
     * @return true:主进程
     */
    private boolean checkMainProcess(){
        try
        {
            // Reads the current process name through ActivityThread methods called by reflection;
            // the main process is the one named like the package, compared ignoring case.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            //获取主线程对象
            Object activityThreadObject = currentActivityThread.invoke(null);
            Method getProcessName = activityThread.getDeclaredMethod("getProcessName");
            getProcessName.setAccessible(true);
            //获取主线程的名称
            String processName = (String) getProcessName.invoke(activityThreadObject);
            return getPackageName().equalsIgnoreCase(processName);
        }
        catch (Throwable e)
        {
            // If reflection fails, AppUtils.isNamedProcess decides; if that also throws, the
            // method reaches the final return and treats the process as the main one.
            e.printStackTrace();
            // 备选方案，存在问题。返回true
            try {
                return AppUtils.isNamedProcess(getPackageName());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return true;

    }

    /**
     * 获取渠道号
     * @param context
     */
    public static String getAppChannel(Context context) {
        String channel = null;
        try {
            // Reads the channel from manifest meta-data; a missing key, a null value or a lookup
            // error all yield "Unknown".
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                Object value = appInfo.metaData.get("UMENG_CHANNEL");
                if(value != null){
                    channel = value.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(null == channel){
            channel = "Unknown";
        }

        return channel;
    }

    /**
     * Runs the same steps onCreate runs for an agreed user; the agreed flag itself is set
     * separately through setAgreed.
     */
    public void doDelayAgreedRequest(){
        reportDeviceInfo();
        initAfterAgree();
    }

    /**
     * Each step here waits for the user agreement: crash reporting, one-key login, push and the
     * web kernel.
     */
    private void initAfterAgree(){
        CrashManager.init(this);
        MobileOneKeyLoginWrap.getInstance().init(this);

        initPush();
        initX5();

    }

    // 保留
    private void initReserved(){

    }

    private void initPlaceholder() {

    }

    /**
     * 获取app名称
     */
    private String appName = "";
    public String getAppName(){
        // Loaded on the first call and cached; an empty result or an exception leaves the field
        // empty, so the next call tries again.
        if(TextUtils.isEmpty(appName)){
            try {
                appName = AppUtils.getAppName(this);
            } catch (Exception e) {
                NetWorkUtils.isNetWorkAvaliable(this);
            }
        }
        return appName;
    }

    /**
     * 是否是主进程
     * @return true:主进程
     */
    public boolean isMainProcess() {
        return mainProcess;
    }

    /**
     * 获取版本名称
     * @return
     */
    public String getVersionName(){
        // Cached after the first lookup; when the lookup throws, the configured app version is
        // used and cached instead.
        if(versionName.isEmpty()){
            try {
                versionName = AppUtils.getVersionName(this);
            } catch (Exception e) {
                versionName = Config.app_version;
            }
        }
        return versionName;
    }

    /**
     * 获取版本号
     * @return
     */
    public String getVersionCode(){
        // Same caching as getVersionName; a failed lookup caches "0".
        if(versionCode.isEmpty()){
            try {
                versionCode = ""+AppUtils.getVersionCode(this);
            } catch (Exception e) {
                versionCode = "0";
            }
        }
        return versionCode;
    }

    public String getQtString(){
        String web_qtstr = "";

        cookieStore = MyPersistentCookieStore.getInstance(getApplicationContext());
        if(cookieStore != null){
            URI uri = null;
            try {
                uri = new URI(UrlConfig.Base.getBaseUrl());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            if(uri != null){
                // Cookies are looked up by the scheme and host of the base URL only, ignoring its
                // path and port; if several web_qtstr cookies match, the last non-empty one wins,
                // and an unparsable base URL or missing cookie gives an empty string.
                HttpUrl httpurl =  new HttpUrl.Builder()
                        .scheme(uri.getScheme())
                        .host(uri.getHost())
                        .build();
                if(httpurl != null){
                    List<Cookie> cookies = cookieStore.get(httpurl);
                    for(Cookie cookie : cookies){
                        if(cookie != null){
                            if(cookie.name().equals("web_qtstr")) {
                                if(! TextUtils.isEmpty(cookie.value())){
                                    web_qtstr = cookie.value();
                                }
                            }
                        }
                    }
                }
            }
        }
        return web_qtstr;
    }

    /**
     * 判断是否有登陆cookie
     * @return
     */
    private boolean hasLoginCookie(){
        boolean isHave = false;

        String qtstr = getQtString();
        if(TextUtils.isEmpty(qtstr)){
            return isHave;
        }
        // 最多进行2次url解码
        for(int i=3; i>1; i--) {
            // Decodes only while decoding still changes the string: for example a%253Ab decodes to
            // a%3Ab and then to a:b, after which the loop stops.
            if(!qtstr.equals(URLDecoder.decode(qtstr))) {
                qtstr = URLDecoder.decode(qtstr);
            }else {
                break;
            }
        }

        // The decoded value must split into at least six colon-separated fields; fewer fields
        // means not logged in, and a fifth field equal to "6" also means not logged in, so
        // a:b:c:d:6:f gives false while a:b:c:d:1:f gives true.
        String[] cookieInfo = qtstr.split(":");
        if(cookieInfo != null
                && cookieInfo.length >=6) {
            if ("6".equals(cookieInfo[4])) {
                isHave = false;
            }else {
                isHave = true;
            }
        }
        return isHave;
    }

    /**
     * 是否登陆
     * @return true:已登陆
     */
    public boolean isLogin(){
        return hasLoginCookie();
    }

    public boolean isNightMode() {
        return nightMode;
    }

    /**
     * Only updates the field; the AppCompat night mode set in initLibraries is not changed here.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public boolean isVersionFirstLauch() {
        return versionFirstLaunch;
    }

    /**
     * 是否同意了隐私政策
     * @return true-是
     */
    public boolean isAgrreed() {
        return agreed;
    }

    /**
     * Sets the in-memory flag only; the stored KeyUserAgree value read in onCreate is not written
     * here.
     */
    public void setAgreed(){
        this.agreed = true;
    }

}
