/*
 * Turns navigation requests into started screens: route tags, typed links (native, html, x5_html,
 * popwindow, player, wxminiApp, pay, dial, exit), login gates and stock lists. Tag routes flow
 * switchAllActivityByTag → switchByTag → switchByPath. ActivityClassFactory maps a tag to a class,
 * and MapUtils turns the map into bundle extras. Most screens are started through
 * startActivityWithFlags, which takes the top of ActivityStackManager as the launcher and picks
 * task flags from it. Stock lists are not parcelled into the intent. They are stored in
 * StockCacheManager under the list's hashCode, and the screen gets that key plus an index. The
 * class holds no state of its own beyond these singletons and string keys.
 */
package com.dalberix.dxw.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.bean.ParcelableMap;
import com.dalberix.dxw.base.cache.StockCacheManager;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.interactive.InteractiveEvent;
import com.dalberix.dxw.base.event.push.PushEvent;
import com.dalberix.dxw.base.event.salesdepartment.SalesDepartmentEvent;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.manage.AllActivityStack;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.common.login.LoginWrap;
import com.dalberix.dxw.h5.PdfViewActivity;
import com.dalberix.dxw.h5.QcgWebViewActivity;
import com.dalberix.dxw.h5.X5WebViewActivity;
import com.dalberix.dxw.homepage.interactiveplatform.InteractivePlateformActivity;
import com.dalberix.dxw.lhb.stockonrank.StockOnRankActivity;
import com.dalberix.dxw.lhb.stockonrank.ranking.bean.MyStockBase;
import com.dalberix.dxw.lhb.subscibedeparts.view.SubscribeDepartsActivity;
import com.dalberix.dxw.main.MainActivity;
import com.dalberix.dxw.pay.PlatformManager;
import com.dalberix.dxw.pay.utils.PayStartUtils;
import com.dalberix.dxw.sns.trade.HuaxiApiWrap;
import com.dalberix.dxw.startmarket.qiangchou.WeiPanQiangChouActivity;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.detail.StockDetailActivity;
import com.dalberix.dxw.stock.detail.StockLandscapeChartActivity;
import com.dalberix.dxw.stock.interfaces.StockListContainer;
import com.dalberix.dxw.uc.message.view.ReportActivity;
import com.dalberix.dxw.uc.view.LoginActivity;
import com.dalberix.dxw.uc.zixuan.ZixuanGroupSettingActivity;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.NumberUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Static navigation helpers; the public String constants are bundle and map keys shared with the
 * screens they open.
 */
public class ActivitySwitchCenter {

    /**
     * Builds a stock list from only the params that carry a non-empty "code", then opens the
     * detail screen on the chosen one. Example: params [A(code), B(no code), C(code)] with index 2
     * give the list [A, C] and index 1.
     */
    public static void switchToStockDetailByParams(List<Param> params, int index) {
        if (params == null || index < 0 || index >= params.size()) {
            return;
        }

        final Param param = params.get(index);
        if (param == null || param.param == null || TextUtils.isEmpty(param.param.get("code"))) {
            return;
        }

        List<Param> newParams = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            Param currItem = params.get(i);
            if (currItem.param != null && !TextUtils.isEmpty(currItem.param.get("code"))) {
                newParams.add(currItem);

                // Identity comparison, so only the very object picked by the caller moves the
                // index, even if an equal Param appears elsewhere.
                if (param == currItem) {
                    index = newParams.size() - 1;
                }
            }
        }

        List<StockBase> data = new ArrayList<>();
        for (int i = 0; i < newParams.size(); i++) {
            Param item = newParams.get(i);

            StockBase stockBase = new StockBase();
            // Each StockBase shares its Param's map rather than a copy, so the detail screen sees
            // every key the param carried.
            stockBase.code = item.param.get("code");
            stockBase.param = item.param;

            data.add(stockBase);
        }

        switchToStock(data, index);
    }

    /**
     * TAB_INDEX is the bundle key; TAB_FIRST and TAB_SECOND are its values, set by switchByPath
     * from the tag suffix.
     */
    public static final String TAB_INDEX = "TAB_INDEX";
    public static final String TAB_FIRST = "TAB_FIRST";
    public static final String TAB_SECOND = "TAB_SECOND";

    /**
     * Map keys read by switchByTargetUrl; note the para key's string value is "TARGET_PARA", not
     * the constant's name.
     */
    public static final String URL_TARGET_TYPE = "URL_TARGET_TYPE";
    public static final String URL_TARGET_URL = "URL_TARGET_URL";
    public static final String URL_TARGET_PARA = "TARGET_PARA";

    /**
     * switchAllActivityByTag and switchByTag both overwrite this key with the route tag before the
     * map becomes extras.
     */
    public static final String KEY_TAB_PV = "KEY_ACTIVITY_TAB_PV";  // 切换tab统计参数

    public static void activitySwitch(Class<?> cls) {
        Bundle bundle = new Bundle();

        activitySwitchWithBundle(cls, bundle);
    }

    public static void activitySwitchWithBundle(Class<?> cls, Bundle bundle) {
        // Every bundle-based switch in this class ends here, with the no-animation flag as the
        // base that the launcher logic ORs into.
        startActivityWithFlags(cls, bundle, Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    /**
     * 新开一个Activity
     *
     * @param cls
     * @param bundle
     * @param flag
     */
    private static void startActivityWithFlags(Class<?> cls, Bundle bundle, int flag) {
        ReentrantLock lock = new ReentrantLock();
        lock.lock();

        // The intent is built against the application context, so it can start from either the app
        // or the top activity below.
        Intent intent = new Intent(DxwApp.instance(), cls);
        // Lets the receiving screen unparcel ParcelableMap extras that MapUtils may have put in
        // the bundle.
        intent.setExtrasClassLoader(ParcelableMap.class.getClassLoader());
        intent.setFlags(flag);
        intent.putExtras(bundle);

        // The top of the managed stack decides how to launch. setFlags replaces all flags, which
        // is why the base flag is ORed in again each time.
        Context activity = ActivityStackManager.getInstance().getLast1();
        if (activity == null) {
            // With no activity on the stack, only the application context is left, and Android
            // requires FLAG_ACTIVITY_NEW_TASK when starting from a non-activity context.
            intent.setFlags(flag | Intent.FLAG_ACTIVITY_NEW_TASK);
            DxwApp.instance().startActivity(intent);
        } else if (activity.getClass() == cls) {
            // When MainActivity is already on top, CLEAR_TOP plus SINGLE_TOP hands the intent to
            // that instance instead of stacking a second one. Any other class keeps only the base
            // flag here.
            if (cls == MainActivity.class) {
                intent.setFlags(flag | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            activity.startActivity(intent);
        } else {
            // From a different screen, MainActivity is cleared back to, while any other class is
            // started with NEW_TASK.
            if (cls == MainActivity.class) {
                intent.setFlags(flag | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                intent.setFlags(flag | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        }

        lock.unlock();
    }

    /**
     * 选择不同的Activity
     *
     * @param cls
     * @param map
     */
    public static void activitySwitchWithMap(Class<?> cls, Map map) {
        Bundle bundle = null;
        Intent intent = new Intent(DxwApp.instance(), cls);
        intent.setExtrasClassLoader(ParcelableMap.class.getClassLoader());
        // A null or empty map yields an empty bundle, so the target still opens, just without
        // extras.
        if (map != null && map.size() > 0) {
            bundle = MapUtils.transMapToBundle(map);

            if (bundle != null) {
                intent.putExtras(bundle);
            }
        }else{
            bundle=new Bundle();
        }
        activitySwitchWithBundle(cls, bundle);
    }

    /**
     * 通过targetUrl跳转
     */
    private static void switchByTargetUrl(Context activity, Map<String, String> map) {
        // Needs a non-empty map and a URL_TARGET_TYPE; the context argument plays no part in
        // routing.
        if (map == null || map.size() == 0) {
            return;
        }

        String url_target_url = map.get(URL_TARGET_URL);
        String url_target_para = map.get(URL_TARGET_PARA);
        String url_target_type = map.get(URL_TARGET_TYPE);

        if (TextUtils.isEmpty(url_target_type)) {
            return;
        }

        if (!TextUtils.isEmpty(url_target_url)) {
            // Decodes only when an encoded slash is present, e.g. "a%2Fb" becomes "a/b". On a
            // decode failure the raw URL is logged and kept.
            if (url_target_url.contains("%2f") || url_target_url.contains("%2F")) {
                try {
                    url_target_url = URLDecoder.decode(url_target_url, "UTF-8");
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        }

        // The para value is parsed as URL-style parameters into the map that becomes the next
        // screen's extras.
        Map<String, String> paramMap = MapUtils.getMapParamsFromUrl(url_target_para);
        // An html target is routed through the "html" tag. switchByPath copies intent_url and
        // PUSH_ACTIVITY into the bundle when that tag resolves to a web or PDF screen.
        if (url_target_type.equals("html")) {
            paramMap.put("intent_url", url_target_url);
            paramMap.put("PUSH_ACTIVITY", "1");
            paramMap.put("url", "html");
            switchByPath("html", paramMap);
        } else {
            // Any other type treats the target URL itself as a route tag.
            switchByPath(url_target_url, paramMap);
        }

    }

    /**
     * Decides whether MainActivity must be started before the requested route, based on whether
     * any activity is on the stack yet.
     */
    private static void switchByTag(String tag, Map<String, String> map, boolean isNeedFix) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if(map==null){
            map = new HashMap<String, String>();
        }

        map.put(KEY_TAB_PV, tag);

        final BaseActivity current = ActivityStackManager.getInstance().getLast1();

        // The class is only used here to tell MainActivity routes apart; switchByPath resolves it
        // again for the real start.
        Class clz = ActivityClassFactory.getClass(tag, map);

        // Cold start: MainActivity is opened first so the target lands on top of it. Then the tag
        // route runs, and a URL_TARGET_URL in the map triggers a second navigation.
        if (current == null) {
            activitySwitchWithMap(MainActivity.class, map);
            if (clz != MainActivity.class) {
                switchByPath(tag, map);

                if (!TextUtils.isEmpty(map.get(URL_TARGET_URL))) {
                    switchByTargetUrl(null, map);
                }
            } else {
                // The two huaxi routes need a live MainActivity, which does not exist yet. A
                // one-shot lifecycle callback waits for MainActivity to resume, runs the call,
                // then unregisters itself so later resumes do nothing.
                final Application app = DxwApp.instance();

                switch (tag) {
                    case "/third/huaxi/account":
                    case "/third/huaxi/trade":
                        app.registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {
                            @Override
                            public void onActivityResumed(Activity activity) {
                                super.onActivityResumed(activity);
                                // Other screens may resume first; only MainActivity's resume fires
                                // the call.
                                if (activity.getClass() == MainActivity.class) {
                                    if (tag.equals("/third/huaxi/account")) {
                                        HuaxiApiWrap.openAccount(activity);
                                    } else {
                                        HuaxiApiWrap.openTradeIndex((BaseActivity) activity);
                                    }
                                    app.unregisterActivityLifecycleCallbacks(this);
                                }
                            }
                        });
                        break;
                }
            }
        } else {
            // Warm path: same as the cold path for non-main routes, but without starting
            // MainActivity first.
            if (clz != MainActivity.class) {
                switchByPath(tag, map);

                if (!TextUtils.isEmpty(map.get(URL_TARGET_URL))) {
                    switchByTargetUrl(null, map);
                }
            } else {
                final BaseActivity activity = ActivityStackManager.getInstance().getLast1();

                // Main-class tags that are not huaxi routes still go through switchByPath, which
                // clears back to MainActivity with its extras.
                switch (tag) {
                    case "/third/huaxi/account":
                        HuaxiApiWrap.openAccount(activity);
                        break;
                    case "/third/huaxi/trade":
                        HuaxiApiWrap.openTradeIndex(activity);
                        break;
                    default:
                        switchByPath(tag, map);

                        if (!TextUtils.isEmpty(map.get(URL_TARGET_URL))) {
                            switchByTargetUrl(null, map);
                        }
                        break;
                }
            }
        }
    }


    /**
     * Type value for which switchByParam clears the stack and kills the process.
     */
    public static final String TypeExit = "exit";

    private static void switchByPath(String tag, Map<String, String> map) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if(map==null){
            map = new HashMap<String, String>();
        }

        // Every path-based switch carries RANKS_TAG=RANK_STRENGTH, overwriting any value the
        // caller put there.
        map.put("RANKS_TAG", "RANK_STRENGTH");

        Class cls = ActivityClassFactory.getClass(tag, map);

        // The whole map becomes extras first; the branches below only add screen-specific keys on
        // top.
        Bundle bundle = MapUtils.transMapToBundle(map);

        if (cls == PdfViewActivity.class) {
            String url = map.get("intent_url");
            if (!TextUtils.isEmpty(url)) {
                bundle.putString("intent_url_pdf", url.replace("\\", ""));
            }
        } else if (cls == QcgWebViewActivity.class) {
            String url = map.get("intent_url");
            if (!TextUtils.isEmpty(url)) {
                bundle.putString("intent_url", url + "");
                // Concatenating with "" turns a missing value into "null", so the flag is true
                // only when PUSH_ACTIVITY is exactly "1".
                bundle.putBoolean("PUSH_ACTIVITY", "1".equals(map.get("PUSH_ACTIVITY") + ""));
                bundle.putString("src", "push_bg");
            }
        } else if (cls == InteractivePlateformActivity.class) {
            // "/hdpt" and "/hdpt/0" pick the first tab and "/hdpt/1" the second. The choice goes
            // both into the bundle and onto the bus; other tags set no tab.
            if (tag.equals("/hdpt")
                    || tag.equals("/hdpt/0")) {
                bundle.putString(TAB_INDEX, TAB_FIRST);
                BusProvider.getInstance().post(new InteractiveEvent(TAB_FIRST));
            } else if (tag.equals("/hdpt/1")) {
                bundle.putString(TAB_INDEX, TAB_SECOND);
                BusProvider.getInstance().post(new InteractiveEvent(TAB_SECOND));
            }
        } else if (cls == SubscribeDepartsActivity.class) {
            // Same tab rule for the "/lhb/dyyyb" routes, posted as a SalesDepartmentEvent.
            if (tag.equals("/lhb/dyyyb") || tag.equals("/lhb/dyyyb/0")) {
                bundle.putString(TAB_INDEX, TAB_FIRST);
                BusProvider.getInstance().post(new SalesDepartmentEvent(TAB_FIRST));
            } else if (tag.equals("/lhb/dyyyb/1")) {
                bundle.putString(TAB_INDEX, TAB_SECOND);
                BusProvider.getInstance().post(new SalesDepartmentEvent(TAB_SECOND));
            }
        } else if (cls == StockDetailActivity.class) {
            bundle.putString("FROM_PUSH", "stock_detail_activity_from_push");
        }

        activitySwitchWithBundle(cls, bundle);
    }

    /**
     * 跳转原生或者浏览器 之类的处理
     */
    public static void switchByParam(Param param) {
        // A Param that needs login while the user is logged out opens login instead, and the
        // requested navigation is dropped.
        if (param == null || TextUtils.isEmpty(param.url)) {
            return;
        }

        if (param.isNeedLogin() && !DxwApp.instance().isLogin()) {
            switchToLogin();
            return;
        }

        switchByParam(null, param.type, param.url, param.param);
    }

    public static void switchByParam(Map<String, String> map) {
        if (map == null) {
            return;
        }

        // The map supplies type and url and is also passed on whole as extras; an empty url makes
        // the dispatcher return.
        String type = map.get("type");
        String url = map.get("url");

        if (TextUtils.isEmpty(type)) {
            return;
        }

        switchByParam(null, type, url, map);
    }

    public static void switchByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A bare URL is treated as a native route tag.
        switchByParam("native", url, null);
    }

    public static void switchByParam(String type, String url, Map<String, String> extraMap) {
        switchByParam(null, type, url, extraMap);
    }

    /**
     * Central dispatcher on type. A null activity falls back to the stack top. popwindow and
     * player do nothing without an activity, and unknown types are ignored.
     */
    public static void switchByParam(BaseActivity activity, String type, String url, Map<String, String> extraMap) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(url)) {
            return;
        }

        if (activity == null) {
            activity = ActivityStackManager.getInstance().getLast1();
        }

        if ("native".equals(type)) {
            switchAllActivityByTag(url, extraMap);
        } else if ("html".equals(type)) { //通过webview打开网站
            // html falls back to the application context; x5_html passes the possibly null
            // activity, and switchToWebX5 does its own fallback.
            switchToWeb(activity == null ? DxwApp.instance() : activity, url);
        } else if ("x5_html".equals(type)) {
            switchToWebX5(activity, url);
        } else if ("popwindow".equals(type) && activity != null) { //弹出层
            // The url names which dialog to show; an unrecognised name shows nothing.
            if ("kline".equals(url)) {
                DialogUtils.showKLineDialog(activity.getSupportFragmentManager(), extraMap);
            }else if ("jhjj".equals(url)) {
                DialogUtils.showJhjjDialog(activity, extraMap);
            } else if ("pay".equals(url)) {
                PayStartUtils.showPayDialog(activity, extraMap);
            }else if ("hot".equals(url)) {
                DialogUtils.showKLineHotDiaog(activity.getSupportFragmentManager(), extraMap);
            }
        } else if ("player".equals(type) && activity != null) {
            DialogUtils.showPlayerDialog(activity, url == null ? "" : url);
        } else if ("wxminiApp".equals(type)) {
            // app_id becomes the mini-program user name, and the url becomes its path. With no
            // extras both read from "", and the request goes through the platform's WeChat API.
            String userName = extraMap == null ? "" : extraMap.get("app_id");
            int appType = NumberUtils.parsetInteger(extraMap == null ? "" : extraMap.get("app_type")); //小程序类型

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = url;
            req.miniprogramType = appType;
            PlatformManager.getInstance().getIwxApi().sendReq(req);
        } else if ("pay".equals(type)) {
            PayStartUtils.platPay(activity, url, extraMap); // 平台支付
        } else if ("dial".equals(type)) {
            // Dialing launches from AllActivityStack's real top rather than the managed stack used
            // elsewhere.
            startToDial(AllActivityStack.getInstance().getmActivityRealTop(), url);
        } else if (TypeExit.equals(type)) {
            // The stack is cleared before the process kills itself; nothing after this call runs.
            ActivityStackManager.getInstance().clearActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Public entry for native routes. It stamps the tag into the map and, for push-origin
     * requests, posts a PushEvent before routing.
     */
    public static void switchAllActivityByTag(String tag, Map<String, String> extraMap) {
        ReentrantLock lock = new ReentrantLock();
        lock.lock();
        try {
            if (TextUtils.isEmpty(tag)) {
                return;
            }

            if(extraMap==null){
                extraMap = new HashMap<String, String>();
            }

            extraMap.put(KEY_TAB_PV, tag);

            // src=push_bg marks a request that came from a push; routing is otherwise the same,
            // apart from the boolean passed on.
            if ("push_bg".equals(extraMap.get("src"))) {
                BusProvider.getInstance().post(new PushEvent());

                switchByTag(tag, extraMap, true);
            } else {
                switchByTag(tag, extraMap, false);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 直接进行登录操作
     */
    public static void directToLogin() {
        directToLogin(false);
    }

    /**
     * 直接进行登录操作
     */

    public static void directToLogin(boolean isNeedPhoneNum) {
        // Opens the login screen directly, skipping the logged-in check that switchToLogin makes.
        LoginActivity.actionStart(isNeedPhoneNum);
    }

    /**
     * 直接进行登录操作
     */
    public static void directToLogin(boolean isNeedPhoneNum, Map<String, String> extraMap) {
        LoginActivity.actionStart(extraMap, isNeedPhoneNum);
    }



    public static void switchToStockDetail(HashMap<String, String> stockParam) {
        // Needs a non-empty "code"; the same map then travels as the stock's param.
        if (stockParam == null || TextUtils.isEmpty(stockParam.get("code"))) {
            return;
        }

        switchToStockDetail(stockParam.get("code"), stockParam);
    }

    public static void switchToStockDetail(String stockCode) {
        switchToStockDetail(stockCode, null);
    }

    public static void switchToStockDetail(String stockCode, HashMap<String, String> stockParam) {
        // Wraps one stock in a one-element list opened at index 0; a null param map is allowed.
        StockBase stock = new StockBase();
        stock.code = stockCode;
        if (stockParam != null) {
            stock.param = stockParam;
        }
        stock.param = stockParam;

        ArrayList<StockBase> stockBases = new ArrayList<>();
        stockBases.add(stock);

        switchToStock(stockBases, 0);
    }

    public static void switchToStockDetail(Context ctx, ArrayList<StockBase> data, int currentStock) {
        switchToStock(data, currentStock);
    }

    /**
     * 跳转到ReportActivity，传入作者id
     */
    public static void toReport(String authorId) {
        if (TextUtils.isEmpty(authorId)) {
            return;
        }

        Map map = new HashMap();
        map.put("author_id", authorId);
        activitySwitchWithMap(ReportActivity.class, map);
    }

    /**
     * 跳转到自选股分组设置界面
     */
    public static void toZixuanGroupSetting() {
        // Uses the real top activity as both context and launcher, with no flags, unlike
        // startActivityWithFlags; it needs a non-null top.
        Activity activity = AllActivityStack.getInstance().getmActivityRealTop();
        Intent intent = new Intent();
        intent.setClass(activity, ZixuanGroupSettingActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Converts each table row's first cell to a stock. A row that cannot be parsed still gets an
     * entry with only its code, so there is one entry per row and currentStock stays aligned. Each
     * row must have at least one cell.
     */
    public static void switchLhb(List<List<ListBean>> data, int currentStock) {
        if (data == null || currentStock < 0 || currentStock >= data.size()) {
            return;
        }

        ArrayList<MyStockBase> params = new ArrayList<>();
        for (List<ListBean> item : data) {
            MyStockBase mystock = new MyStockBase();
            StockBase stock = getStock(item.get(0));
            if (stock == null) {
                stock = new StockBase();
                stock.code = getStockCode(item.get(0));
            }

            mystock.name = stock.name;
            mystock.code = stock.code;
            mystock.param = stock.param;

            params.add(mystock);
        }

        if(params.size()>0) {
            switchLhb(params, currentStock);
        }
    }

    public static void switchLhb(ArrayList<MyStockBase> data, int currentStock) {
        Bundle bundle = new Bundle();
        // Unlike switchToStock, the list here is parcelled straight into the bundle, so
        // MyStockBase must be Parcelable.
        bundle.putParcelableArrayList("stock_list", data);
        bundle.putInt("stock_index_code", currentStock);

        activitySwitchWithBundle(StockOnRankActivity.class, bundle);
    }

    public static void switchToStock(List<StockBase> stockBases,int index) {
        switchToStock(stockBases, index, false);
    }

    /**
     * Only the list's hashCode and the index travel in the bundle; the list itself waits in
     * StockCacheManager under that key. The branches differ only in the target screen.
     * List.hashCode depends on the elements, so equal lists share a cache key.
     */
    public static void switchToStock(List<StockBase> stockBases, int index, boolean needDirectTrade) {
        if (stockBases == null || index < 0 || index >= stockBases.size()) {
            return;
        }

        Bundle bundle = new Bundle();

        if (needDirectTrade) {
            bundle.putInt("STOCK_LIST", stockBases.hashCode());
            bundle.putInt("STOCK_INDEX", index);

            StockCacheManager.getInsance().put(stockBases.hashCode(), stockBases);

            activitySwitchWithBundle(WeiPanQiangChouActivity.class, bundle);
        } else {
            bundle.putInt("STOCK_LIST", stockBases.hashCode());
            bundle.putInt("STOCK_INDEX", index);

            StockCacheManager.getInsance().put(stockBases.hashCode(), stockBases);

            activitySwitchWithBundle(StockDetailActivity.class, bundle);
        }
    }

    public static void switchToSearch(String tab) {
        // A null tab becomes "" so the search route always gets a "tab" extra.
        if (tab == null) {
            tab = "";
        }
        Map<String, String> params = new HashMap<>();
        params.put("tab", tab);
        switchAllActivityByTag("/lhb/search", params);
    }

    public static void switchToStockDetail(List<List<ListBean>> data, int currentStock) {
        switchToStockDetail(data, currentStock, false, null);
    }

    public static void switchToStockDetail(List<List<ListBean>> data, int currentStock, boolean needDirectTrade) {
        switchToStockDetail(data, currentStock, needDirectTrade, null);
    }

    /**
     * Opens the detail screen from table rows. The selected row must yield a code, and rows that
     * getStock cannot parse are dropped, with the index remapped. Example: rows 0–3, row 1
     * unparsable, currentStock 3 → list [r0, r2, r3], index 2.
     */
    public static void switchToStockDetail(List<List<ListBean>> data, int currentStock, boolean needDirectTrade, ActivitySwitchCenter.ParseStockEvent event) {
        if (data == null || data.size() == 0 || currentStock < 0 || currentStock >= data.size()) {
            return;
        }

        String stockCode = getStockCode(data, currentStock);
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }

        /** Generate stockBases instance*/
        int index = 0;
        ArrayList<StockBase> stockBases = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            List<ListBean> list = data.get(i);
            StockBase stockBase = getStock(list.get(0));

            // The callback sees every row with its original position, including null results for
            // unparsed rows, before they are skipped.
            if (event != null) {
                event.onParseStockBase(stockBase, i);
            }

            if (stockBase == null) {
                continue;
            }
            if (i == currentStock) {
                index = stockBases.size();
            }

            stockBases.add(stockBase);
        }

        switchToStock(stockBases, index, needDirectTrade);
    }

    /**
     * 把多个容器中的股票合并为一个列表，定位到指定列表中的指定股票
     */
    public static void switchToStockDetail(List<? extends StockListContainer> containers, StockListChLayoutBean stockList, int currentStock) {
        // Merges the stocks of every container into one list. The bounds check is against
        // stockList, the list the user tapped in.
        if (containers == null || containers.size() == 0 || stockList == null || currentStock < 0 || currentStock >= stockList.getStockCount()) {
            return;
        }

        ArrayList<StockBase> stockBases = new ArrayList<>();
        // Stays -1 if stockList is not one of the containers' lists, and switchToStock then
        // rejects the negative index, so nothing opens.
        int index = -1;
        for (StockListContainer container : containers) {
            StockListChLayoutBean itemList = container.getStockList();
            if (itemList == null || itemList.getStockCount() == 0) {
                continue;
            }

            for (int i = 0; i < itemList.list.size(); i++) {
                StockBase stockBase = getStock(itemList.list.get(i).get(0));
                if (stockBase == null) {
                    continue;
                }
                // Matches the tapped list by identity and maps its row to the position in the
                // merged list. Example: the first container adds 5 stocks and the tapped list is
                // second with row 2 → index 7, if no row was skipped.
                if (stockList == itemList && i == currentStock) {
                    index = stockBases.size();
                }

                stockBases.add(stockBase);
            }
        }

        switchToStock(stockBases, index);
    }

    /**
     * Returns "" when the row index is out of range.
     */
    public static String getStockCode(List<List<ListBean>> data, int currentStock) {
        if (data == null || currentStock < 0 || currentStock >= data.size()) {
            return "";
        }
        List<ListBean> list = data.get(currentStock);
        return getStockCode(list.get(0));
    }

    public static StockBase getStock(List<List<ListBean>> data, int currentStock) {
        if (data == null || currentStock < 0 || currentStock >= data.size()) {
            return null;
        }
        List<ListBean> list = data.get(currentStock);
        return getStock(list.get(0));
    }

    /**
     * Parses a "name#code" cell. For example, "A#123" gives name A and code 123. Text without
     * exactly one '#' takes its code from param "code", else returns null. Any exception, such as
     * null text, yields an empty StockBase rather than null.
     */
    public static StockBase getStock(ListBean bean) {
        try {
            StockBase stockBase = new StockBase();
            String stockName = "";
            String stockCode = "";

            String text = bean.text;
            HashMap<String, String> param = bean.param;
            // split("#") drops trailing empty strings, so "A#" gives one part and falls through to
            // the param lookup.
            String[] split = text.split("#");

            stockName = split[0];
            stockBase.name = stockName;
            stockBase.param = param;

            if (split.length == 2) {
                stockCode = split[1];
                stockBase.code = stockCode;
                return stockBase;
            }

            if (param != null && param.containsKey("code")) {
                stockCode = param.get("code");

                stockBase.code = stockCode;
                return stockBase;
            }
            return null;
        } catch (Exception e) {
            return new StockBase();
        }
    }

    /**
     * Checks in order bean.code, the part after '#', param "code", then "". Unlike getStock it has
     * no try, so null text throws.
     */
    public static String getStockCode(ListBean bean) {
        if (!TextUtils.isEmpty(bean.code)) {
            return bean.code;
        }

        String text = bean.text;
        HashMap<String, String> param = bean.param;
        String[] split = text.split("#");

        if (split.length == 2) {
            return split[1];
        }

        if (param != null && param.containsKey("code")) {
            return param.get("code");
        }

        return "";
    }

    /**
     * Per-row hook called by switchToStockDetail while it builds the stock list.
     */
    public interface ParseStockEvent{
        void onParseStockBase(StockBase stockBase, int position);
    }

    /**
     * 根据api获取网络请求  并且相应处理
     * @param param
     */
    public static <T> void switchApi(Param param, final OperateListener<ResBean> resultListener) {
        // Only Params of type "api" trigger a request; url and param map go to the common request
        // unchanged.
        if(param==null || !"api".equals(param.type)){
            return;
        }

        Map<String, String> params = param.param;
        String url = param.url;

        HttpHelper.getInstance().getCommmonRequestData(url, params, new BaseSubscriber<ResBean>(null, false) {
            @Override
            public void onError(Throwable e) {
                // The base subscriber's handling runs first; the listener then gets the
                // throwable's message, or "" when the throwable is null.
                super.onError(e);
                if (resultListener != null) {
                    String msg = "";
                    if (e != null) {
                        msg = e.getMessage();
                    }
                    resultListener.onError(msg);
                }
            }

            @Override
            public void onSuccess(ResBean bean) {
                if (resultListener != null) {
                    resultListener.onSuccess(bean);
                }
            }
        });
    }


    /**
     * =================跳转公共部位=================
     */

    // 跳转登录,提供登录回调
    public static void switchToLogin(OperateListener onSuccess) {
        // Login with a callback but no extra map.
        switchToLogin(null, onSuccess);
    }
    public static void switchToLogin() {
        switchToLogin(null);
    }

    // 跳转登录,提供登录回调
    public static void switchToLogin(Map<String, String> map, OperateListener onSuccess) {
        // If the user is already logged in, the callback fires at once with null and no login
        // screen opens. Otherwise LoginWrap starts login from the top activity. Exceptions are
        // printed and swallowed, so the callback never fires on that path.
        try {
            DxwApp app = DxwApp.instance();
            if (app.isLogin()) {
                if (onSuccess != null) {
                    onSuccess.onSuccess(null);
                }
                return;
            }
            BaseActivity activity = ActivityStackManager.getInstance().getLast1();
            new LoginWrap(activity, map, onSuccess).startLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cache-by-hashCode handoff as switchToStock, but to the landscape chart screen.
     */
    public static void switchToStockLandspace(List<StockBase> stockBases, int index) {
        if (stockBases == null || index <0 || index >= stockBases.size()) {
            return;
        }
        Bundle bundle = new Bundle();

        bundle.putInt("STOCK_LIST", stockBases.hashCode());
        bundle.putInt("STOCK_INDEX", index);

        StockCacheManager.getInsance().put(stockBases.hashCode(), stockBases);
        activitySwitchWithBundle(StockLandscapeChartActivity.class, bundle);
    }


    // 通过webview打开网站 (安卓)
    public static void switchToWeb(Context activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (activity == null)
            activity = DxwApp.instance();

        // Relative URLs get the base URL prefixed; the "http" prefix check also covers https.
        // Example: "/news/1" becomes base + "/news/1".
        if (!url.startsWith("http")) {
            url = UrlConfig.Base.getBaseUrl() + url;
        }
        Intent intent = null;
        // Any ".pdf" or ".PDF" in the URL picks the PDF viewer; mixed case such as ".Pdf" opens
        // the web view.
        if (url.contains(".pdf") || url.contains(".PDF")) {
            intent = new Intent(activity, PdfViewActivity.class);
            intent.putExtra("intent_url_pdf", url);
        } else {
            intent = new Intent(activity, QcgWebViewActivity.class);
            intent.putExtra("intent_url", url);
        }

        intent.setExtrasClassLoader(ParcelableMap.class.getClassLoader());
        // NEW_TASK is needed because the context may be the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    // 通过X5 webview打开网站
    public static void switchToWebX5(Context activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (activity == null)
            activity = DxwApp.instance();

        // The URL is passed as given, with no base prefix or PDF check, unlike switchToWeb.
        Intent intent = new Intent(activity, X5WebViewActivity.class);
        intent.putExtra("intent_url", url);
        intent.setExtrasClassLoader(ParcelableMap.class.getClassLoader());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 打开拨号界面
     * @param activity
     * @param phoneNumber
     */
    public static void startToDial(Activity activity, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return;

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
        // activity must be non-null.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }

    public static final String ACTIVITY_RESULT_BUNDLE = "pay_result";

    public static final int ACTIVITY_RESULT_TAG = 0;


    public static void goToNoticeSet(BaseActivity activity) {
        try {
            // Sets both the android.provider extras and the plain app_package/app_uid pair, so
            // whichever keys the system settings screen reads are present. If starting it throws,
            // the activity's own settings switch runs.
            ApplicationInfo appInfo = activity.getApplicationInfo();
            String pkg = activity.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
            intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
            intent.putExtra("app_package", pkg);
            intent.putExtra("app_uid", uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            activity.switchSettingActivity(activity);
        }
    }

    public static void openPdf(String href) {
        // Opens the PDF viewer on the managed top activity with href unchanged; a top activity
        // must exist.
        Activity activity = ActivityStackManager.getInstance().getLast1();
        Intent intent = new Intent(activity, PdfViewActivity.class);
        intent.putExtra("intent_url_pdf", href);
        activity.startActivity(intent);
    }

}
