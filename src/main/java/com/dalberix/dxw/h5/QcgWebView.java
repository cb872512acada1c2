/*
 * Hosts H5 pages, mainly chart pages, inside a JS-bridge WebView and connects them to native
 * screens. Every load passes through the loadUrl overrides, which rewrite the URL, sync cookies,
 * add app headers or theme parameters and record a load time. Page calls come back through the
 * bridge into string-returning methods that forward JSON to a weakly held delegate, while native
 * code drives the page with named callHandler calls. File chooser requests go from the chrome
 * client to a listener and return through onActivityResult. Touches inside page-declared
 * horizontal strips are claimed from the parent, and activity lifecycle callbacks plus local
 * broadcast receivers tie the view to its host screen.
 */
package com.dalberix.dxw.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.lzyzsd.jsbridge.BridgeUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.Message;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.device.DeviceInfo;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.kline.KLineSettingChangeEvent;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.asynchttp.SettingServer;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.dxw.common.cookie.CookieResponse;
import com.dalberix.dxw.h5.bean.ActivitySwitchBean;
import com.dalberix.dxw.h5.bean.ExtPlotSelectionBean;
import com.dalberix.dxw.h5.bean.HorizonScrollRegion;
import com.dalberix.dxw.h5.bean.ShareUrlBean;
import com.dalberix.dxw.stock.bean.SearchCommonItem;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.bean.SubChartDetailItem;
import com.dalberix.dxw.stock.historyminute.bean.ShowHistoryChartBean;
import com.dalberix.dxw.uc.bean.LogoutCookieBean;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.dxw.utils.UserAgentUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.file.FileManager;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements ChangeSubChart by relaying the sub-chart parameter string to the page's
 * "changeIndexSubChart" handler.
 */
public class QcgWebView extends BridgeWebView implements ChangeSubChart{

    public static final String TAG = "QcgWebView";

    /**
     * The action is the search-result resource string plus the class name and identity hash in
     * hex, such as "...QcgWebView{1a2b3c}", so each instance listens on its own action and a
     * search result reaches only the view that asked for it.
     */
    private String searchResultAction = ResUtils.getStringResource(R.string.local_broadcast_search_result)+getObjectTag();
    /**
     * Null until the page calls updateScrollRegions; offsets and heights are in dp and
     * isInScrollRegion scales them by screen density.
     */
    private List<HorizonScrollRegion> horizonScrollRegions;
    /**
     * Kept so that setWebDelegate can push a new page delegate into the client created during
     * init.
     */
    private QcgWebViewClient webViewClient;

    protected AlertDialog mMenuDialog;
    /**
     * Maps each loaded URL to the millisecond time it was loaded; loading the same URL again
     * updates the time but keeps its first insertion position.
     */
    public LinkedHashMap<String, Long> urlLoadTimes;

    // 文件选择相关参数
    protected static final String CHARSET_DEFAULT = "UTF-8";
    /**
     * Pending answer for a page's single-file request; it stays set until onActivityResult, reset
     * or the next openFileInput answers it.
     */
    protected ValueCallback<Uri> mFileUploadCallbackFirst;
    /**
     * Pending answer for a multi-file request, filled from the same activity results as the
     * single-file callback.
     */
    protected ValueCallback<Uri[]> mFileUploadCallbackSecond;
    /**
     * The four request codes let onActivityResult tell album, camera and video results apart; the
     * listener must start its activities with these exact codes.
     */
    protected static final int REQUEST_CODE_CAMERA_PICKER = 51427;
    protected static final int REQUEST_CODE_ALBUM_PICKER = 51426;
    protected static final int REQUEST_CODE_VIDEO_ALBUM = 51428;
    protected static final int REQUEST_CODE_VIDEO_CAMERA = 51429;
    protected String mLanguageIso3;
    protected String mUploadableFileTypes = "*/*";
    private CustomEevent customEventListener;
    /**
     * Set by preventParentTouchEvent and cleared by returnParentTouchEvent.
     */
    boolean parentTouchBlocked = false;

    /**
     * Native side of the bridge; setDelegate holds it only weakly, so its owner must keep a strong
     * reference or callbacks stop arriving.
     */
    public interface QcgWebViewDelegate{
        void qcgWebViewOpenHistoryMinute(ShowHistoryChartBean param);
        void qcgWebViewOpenJhjj(ShowHistoryChartBean param);
        void qcgWebViewH5ChartSettings(JSONObject param);
        void qcgWebViewOpenLhbDetail(ActivitySwitchBean param);
        void qcgWebViewDataChanged(StockDealInfo param);

        String qcgShareLink(ShareUrlBean bean);
        String qcgWebJumpToPage(Param params);
        void onCloseBrower(QcgWebView webView);
        void qcgWebViewFinshed(View view);

        void qcgWebViewShowRestoreSettings(JSONObject param);
        void qcgWebViewShowShareImage(JSONObject param);

        void onGenerateMsgContent(String imgUrl);

        void qcgWebViewSetViewPagerEnabled(boolean bEnabled);

    }

    /**
     * When no listener is set, openFileInput shows no chooser and the stored callbacks wait until
     * a later request or reset answers them.
     */
    private FileChooserListener fileChooserListener;
    private WeakReference<QcgWebViewDelegate> delegateRef;
    private QcgBridgeFunctions bridgeFunctions;
    private ImageView closeButton;
    private View dialogView;
    private SearchResultReceiver searchResultReceiver;


    private WebChromeClient chromeClient = new WebChromeClient(){

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Runs on every progress change and asks the page for its ready state; canInject
            // decides from that state and the progress whether the bridge script is loaded this
            // time.
            view.evaluateJavascript("document.readyState", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (WebviewUtils.canInject(value, newProgress))
                        BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
                }
            });
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            if (webView instanceof QcgWebView){
                // Reads webDelegate at call time, so a delegate swapped in through setWebDelegate
                // also receives titles.
                webDelegate.onPageTitleReceived((QcgWebView) webView, s);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            LogUtils.e(TAG, "onShowFileChooser");
            LogUtils.e(TAG, "fileChooserParams.getMode() --> " + fileChooserParams.getMode());
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            for (String acceptType : acceptTypes) {
                LogUtils.e(TAG, "fileChooserParams.getAcceptTypes --> " + acceptType);
            }
            LogUtils.e(TAG, "fileChooserParams.isCaptureEnabled() --> " + fileChooserParams.isCaptureEnabled());
            LogUtils.e(TAG, "fileChooserParams.getFilenameHint() --> " + fileChooserParams.getFilenameHint());
            fileChooserParams.getMode();

            // Only the first accept type decides between the video and image choosers; the array
            // callback is passed and the single-Uri slot is set to null.
            openFileInput(acceptTypes[0], null, filePathCallback);
            return true;
        }
    };

    protected void initQcgWebView(Context context) {
        // Stored first because receivers, cookie and preference code later read it through
        // getNaviteContext.
        this.nativeContext = context;

        this.setBackgroundColor(ResUtils.getColorResource(R.color.transparent));
        this.setBackgroundResource(R.color.transparent);

        WebSettings webSettings = this.getSettings();
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The app cache gets an 8 MB limit and lives in the context's cache directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        // Fixed at 100 so page text does not follow the system font scale.
        webSettings.setTextZoom(100);

        this.setWebChromeClient(chromeClient);
        // The client gets the host activity's referrer, or "-" outside a BaseActivity, and the
        // current page delegate; webDelegate is already set because field initializers run before
        // a constructor body calls this method.
        this.setWebViewClient(webViewClient = new QcgWebViewClient(context, this, context instanceof BaseActivity? ((BaseActivity)context).getReferUrl(): "-", webDelegate));

        this.setLayerType(WebView.LAYER_TYPE_NONE, null);

        // Consuming every long press stops WebView's own long-press handling, such as text
        // selection.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Each view registers its own set of bridge functions against itself.
        bridgeFunctions = new QcgBridgeFunctions(this);
        bridgeFunctions.registerFunction();
        this.setVerticalScrollBarEnabled(false);

        chartConfigReceiver = new ChartConfigReceiver();
        IntentFilter i = new IntentFilter(ResUtils.getStringResource(R.string.local_broadcast_chart_config_update));
        // Registered through the local broadcast manager and unregistered in destroy.
        LocalBroadcastManager.getInstance(nativeContext).registerReceiver(chartConfigReceiver, i);

        ((Application)nativeContext.getApplicationContext()).registerActivityLifecycleCallbacks(new WebViewActivityCallbacks(this));

        // Created last in init; every successful load branch writes to it.
        urlLoadTimes = new LinkedHashMap<>();
    }

    /**
     * Produces "className{hexIdentityHash}", a string unique to this instance while it lives.
     */
    private String getObjectTag(){
        return new StringBuilder(128).append(getClass().getName()).append('{').append(Integer.toHexString(System.identityHashCode(this))).append('}').toString();
    }

    /**
     * Parses the page's JSON and hands it to the delegate when one is still alive; bad JSON is
     * only logged and the page always gets an empty string back.
     */
    public String h5ChartSettings(String paramJson) {
        try{
            JSONObject param = new JSONObject(paramJson);
            if (delegateRef != null && delegateRef.get() != null){
                delegateRef.get().qcgWebViewH5ChartSettings(param);
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        return "";
    }

    /**
     * Replaces the whole list with a parsed JSON array of regions; an empty or "null" payload
     * leaves no region, so no touch is claimed.
     */
    public String updateScrollRegions(String paramJson) {
        Gson gson = new Gson();
        horizonScrollRegions = gson.fromJson(paramJson, new TypeToken<List<HorizonScrollRegion>>(){}.getType());

        return "";
    }

    /**
     * Pins the vertical offset at 0, so calls that move the page through scrollTo can only shift
     * it horizontally.
     */
    public void scrollTo(int x, int y) {
        super.scrollTo(x, 0);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (getDelegate() != null && getDelegate().get() != null){
            getDelegate().get().qcgWebViewSetViewPagerEnabled(true);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public WeakReference<QcgWebViewDelegate> getDelegate() {
        return delegateRef;
    }

    public void setDelegate(QcgWebViewDelegate delegate) {
        this.delegateRef = new WeakReference<>(delegate);
    }

    private ChartConfigReceiver chartConfigReceiver;

    /**
     * Reacts to chart-config broadcasts only while this view shows a chart-host page, asking it to
     * reload its config with no data and no reply callback.
     */
    class ChartConfigReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getUrl() != null && getUrl().contains("chart.quotes.example")){
                QcgWebView.this.callHandler("chartConfigUpdate",null,null);
            }
        }
    }


    /**
     * Reads the chart config from the page script, stores it, then tells every chart view, this
     * one included, to reload it.
     */
    public void saveWebLocalStorage(){
        String strJs = "retrieveChartConfig();";
        this.evaluateJavascript(strJs, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                // evaluateJavascript returns the JSON text of the result, so a null or undefined
                // return arrives as "null"; nothing is stored then, but the update broadcast still
                // goes out.
                if (s!=null && !"null".equals(s)){
                    chartSavePreferences(s);
                }

                // Local broadcasts are delivered to every registered ChartConfigReceiver, so other
                // open chart views also refresh.
                Intent i = new Intent(DxwApp.instance().getString(R.string.local_broadcast_chart_config_update));
                LocalBroadcastManager.getInstance(DxwApp.instance()).sendBroadcast(i);
                // Also asks this page directly, whatever its URL, since the receiver only reacts
                // on chart-host pages.
                callHandler("chartConfigUpdate",null,null);
            }
        });
    }

    /**
     * Stores the config in the private "web_chart" preferences under "chartConfig"; apply writes
     * asynchronously, and the event bus then tells native K-line code about the same string.
     */
    public String chartSavePreferences(String param) {
        SharedPreferences pref = getNaviteContext().getSharedPreferences("web_chart", Context.MODE_PRIVATE);
        pref.edit().putString("chartConfig", param).apply();
        BusProvider.getInstance().post(new KLineSettingChangeEvent(param));
        return "";
    }

    /**
     * Precondition: the view's context, or the activity found for it, must be a BaseActivity,
     * since both casts fail otherwise.
     */
    public String forceLogout(String param){
        ResCallback resCallback = new ResCallback<>((BaseActivity) getWebviewContext(), new CookieResponse<LogoutCookieBean>(){
            @Override
            public void onRender(int code, ResBean<LogoutCookieBean> resBean) {
                super.onRender(code, resBean);
                // LogoutEvent is posted only after the logout cookie request succeeds.
                if(resBean.isSuccess()) {
                    //发送强制退出登录 event
                    BusProvider.getInstance().post(new LogoutEvent());
                }
            }
        });
        SettingServer.reqLoginoutCookie((BaseActivity) getWebviewContext(), resCallback);
        return "";
    }

    /**
     * Example: cookies "a=1;" in day mode give "a=1;HttpOnly=false;backgroundColor=white",
     * URL-encoded inside {"Cookie":"..."}; the param is not read.
     */
    public String getCookieInfo(String param){
        String cookieStr = UserAgentUtils.getCookieString();

        boolean isNightMode = SPUtils.getBoolean(DxwApp.instance().getApplicationContext(), "KeyThemeNight", false);
        cookieStr += "HttpOnly=false;backgroundColor="+(isNightMode?"black":"white");
        return "{\"Cookie\":\""+URLEncoder.encode(cookieStr)+"\"}";
    }

    @Override
    public void destroy() {
        // Receivers go first so no broadcast reaches the view after WebView teardown.
        LocalBroadcastManager.getInstance(DxwApp.instance()).unregisterReceiver(chartConfigReceiver);
        LocalBroadcastManager.getInstance(DxwApp.instance()).unregisterReceiver(searchResultReceiver);
        super.destroy();
    }

    @Override
    public void loadUrl(String s, CallBackFunction function) {
        super.loadUrl(s, function);
    }

    /**
     * Example: "a/b?x=1" after the '?' to '#' rewrite is "a/b#x=1", which gets "&" and then
     * "backgroundcolor=white&ts=<ms>"; a URL without '#' gets "#" before the parameters.
     */
    private String appendThemeParams(String url) {
        if (TextUtils.isEmpty(url)){
            return url;
        }
        String themeStr = DxwApp.instance().isNightMode() ? "black" : "white";
        if (url.contains("#")){
            if (!url.endsWith("&")){
                url = url+"&";
            }
        }else{
            url = url+"#";
        }
        url = url+"backgroundcolor=" + themeStr+"&ts=" + System.currentTimeMillis();
        return url;
    }

    @Override
    public void loadUrl(String s) {
        // Every later check uses the rewritten URL, not the caller's string.
        String url = WebviewUtils.replaceURl(s);
        Map<String, String> headers = new HashMap<>();
        headers.put("UA", URLEncoder.encode(UserAgentUtils.getAgentParams()));
        headers.put("backgroundcolor", DxwApp.instance().isNightMode() ? "black" : "white");
        headers.put("AppVersion", URLEncoder.encode(Config.app_version));
        headers.put("AppName", URLEncoder.encode(StatisticsReport.getAppName()));
        headers.put("DeviceId", URLEncoder.encode(DeviceInfo.getDeviceId(DxwApp.instance())));
        // The "av" header is a fixed value, independent of Config.app_version.
        headers.put("av", URLEncoder.encode("8.9"));
        headers.put("Referer", getUrl() == null ? "" : getUrl());
        // Cookies are synced for the target URL before any branch loads it.
        WebviewUtils.synCookies(url);
        if (url != null && url.contains("chart.quotes.example")){
            // Every '?' becomes '#', so the chart page reads its query from the fragment together
            // with the appended theme parameters.
            String target = appendThemeParams(url.replaceAll("\\?", "#"));
            if (WebviewUtils.isAppDomianUrl(url)){
                if (isLoadAllowed(url)){
                    super.loadUrl(target, headers);
                    // The load time is keyed by the URL before theme parameters, so the timestamp
                    // in the target never creates new keys.
                    urlLoadTimes.put(url, System.currentTimeMillis());
                }
            }else if (isLoadAllowed(url)){
                super.loadUrl(target);
                urlLoadTimes.put(url, System.currentTimeMillis());
            }
        }else if (!TextUtils.isEmpty(url) && (WebviewUtils.isAppDomianUrl(url) || WebviewUtils.isTrustedUrl(url))){
            if (isLoadAllowed(url)){
                super.loadUrl(url, headers);
                urlLoadTimes.put(url, System.currentTimeMillis());
            }
        }else if (isLoadAllowed(url)){
            super.loadUrl(url);
            urlLoadTimes.put(url, System.currentTimeMillis());
        }
    }

    @Override
    public void loadUrl(String s, Map<String, String> map) {
        s = WebviewUtils.replaceURl(s);
        WebviewUtils.synCookies(s);
        if (s != null){
            if (s.contains("chart.quotes.example")){
                String target = s;
                if (!s.contains("chart.quotes.example/settings")){
                    target = appendThemeParams(s.replaceAll("\\?", "#"));
                }

                if (isLoadAllowed(s)){
                    super.loadUrl(target, map);
                    urlLoadTimes.put(s, System.currentTimeMillis());
                }
                return;
            }
            if (isLoadAllowed(s)){
                super.loadUrl(s, map);
                urlLoadTimes.put(s, System.currentTimeMillis());
            }
        }else{
            if (isLoadAllowed(s)){
                super.loadUrl(s, map);
                urlLoadTimes.put(s, System.currentTimeMillis());
            }
        }
    }

    /**
     * Trusted or app-domain URLs get the full header map and go through the loadUrl overrides,
     * which repeat the rewrite and cookie sync; the refer argument is not read.
     */
    public void loadUrlWithHead(String url, String refer)
    {
        if (TextUtils.isEmpty(url)){
            return;
        }

        url = WebviewUtils.replaceURl(url);

        if (WebviewUtils.isAppDomianUrl(url) || WebviewUtils.isTrustedUrl(url)){
            Map<String, String> map = WebviewUtils.getMapHead(this);

            KLog.i(url);

            if (WebviewUtils.isAppDomianUrl(url) || WebviewUtils.isTrustedUrl(url))
                loadUrl(url, map);
            else
                loadUrl(url);
        }else{
            // Other URLs get only a Referer and go straight to the base loader, so no cookie sync
            // or theme parameters apply to them.
            Map<String, String> refParams = new HashMap<>();
            refParams.put("Referer", getUrl() == null?"":getUrl());
            super.loadUrl(url, refParams);
            urlLoadTimes.put(url, System.currentTimeMillis());
        }
    }

    /**
     * A null base URL loads the HTML with no origin of its own.
     */
    public void loadHtmlData(String htmlData) {
        this.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }



    private Context nativeContext;

    public Context getNaviteContext() {
        return nativeContext;
    }

    /**
     * An application context cannot host dialogs, so in that case the activity from the stack
     * manager's getLast1 is used instead.
     */
    public final Context getWebviewContext() {
        Context applicationContext = getContext();
        if (applicationContext != null && applicationContext instanceof Application) {
            applicationContext = ActivityStackManager.getInstance().getLast1();
        }
        return applicationContext;
    }

    /**
     * Implementations must start their pickers with the given request codes and pass results to
     * onActivityResult.
     */
    public interface FileChooserListener {
        void showVideoChooser(int requestCodeAlbum, int requestCodeCamera);
        void showImgChooser(int requestCodeAlbum, int requestCodeCamera);
    }
    public void setFileChooserListener(FileChooserListener listener) {
        fileChooserListener = listener;
    }

    /**
     * Holds at most one pending callback of each kind; a newer request replaces older ones.
     */
    protected void openFileInput(final String acceptType, ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFiles) {
        // An older pending request is answered with null first, so the earlier page request ends
        // with no file instead of staying open.
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(null);
        }
        mFileUploadCallbackFirst = uploadFile;
        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(null);
        }
        mFileUploadCallbackSecond = uploadFiles;

        if("video/*".equals(acceptType)){
            if(fileChooserListener!=null){
                fileChooserListener.showVideoChooser(REQUEST_CODE_VIDEO_ALBUM, REQUEST_CODE_VIDEO_CAMERA);
            }

        }else{
            if(fileChooserListener!=null) {
                fileChooserListener.showImgChooser(REQUEST_CODE_ALBUM_PICKER, REQUEST_CODE_CAMERA_PICKER);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtils.e(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        if(requestCode == REQUEST_CODE_ALBUM_PICKER) {
            if (Activity.RESULT_OK == resultCode) {
                if (null == intent) {
                    return;
                }
                // When both callbacks are set, the single-Uri one is answered and the array one
                // stays pending.
                if(mFileUploadCallbackFirst != null) {
                    LogUtils.e(TAG, "onActivityResult 111");
                    Uri result = intent.getData();
                    mFileUploadCallbackFirst.onReceiveValue(result);
                    mFileUploadCallbackFirst = null;

                }else if(mFileUploadCallbackSecond != null){
                    LogUtils.e(TAG, "onActivityResult 222");
                    Uri[] dataUris = null;
                    try{
                        // A single pick arrives as the data string; a multi-select arrives as clip
                        // data, copied item by item, for example 3 items into a 3-element array.
                        if (intent.getDataString() != null) {
                            LogUtils.e(TAG, "onActivityResult 333");
                            dataUris = new Uri[] { Uri.parse(intent.getDataString()) };
                        }else if (intent.getClipData() != null) {
                            LogUtils.e(TAG, "onActivityResult 444");
                            final int numSelectedFiles = intent.getClipData().getItemCount();
                            dataUris = new Uri[numSelectedFiles];
                            for (int i = 0; i < numSelectedFiles; i++) {
                                dataUris[i] = intent.getClipData().getItemAt(i).getUri();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // dataUris stays null if the intent carried neither form or reading failed,
                    // and the page then receives null meaning no file.
                    mFileUploadCallbackSecond.onReceiveValue(dataUris);
                    mFileUploadCallbackSecond = null;
                }

            }else{
                reset();
            }

        }else if(requestCode == REQUEST_CODE_CAMERA_PICKER) {
            if (Activity.RESULT_OK == resultCode) {
                if (null == intent) {
                    return;
                }
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                // The camera result is read as the bitmap in the "data" extra and saved to a file
                // to get a Uri.
                Uri uri = bitmap2uri((Bitmap) bundle.get("data"));

                // The same Uri answers both callbacks, the array one as a one-element array; a
                // failed save answers with null instead.
                if (null != uri){
                    if (null != mFileUploadCallbackFirst) {
                        mFileUploadCallbackFirst.onReceiveValue(uri);
                    }
                    mFileUploadCallbackFirst = null;
                    if (null != mFileUploadCallbackSecond) {
                        mFileUploadCallbackSecond.onReceiveValue(new Uri[] { uri });
                    }
                    mFileUploadCallbackSecond = null;
                }else{
                    reset();
                }

            }else{
                reset();
            }

        }else if(requestCode == REQUEST_CODE_VIDEO_ALBUM){
            if (Activity.RESULT_OK == resultCode) {
                if (null == intent) {
                    return;
                }
                if(mFileUploadCallbackFirst != null) {
                    mFileUploadCallbackFirst.onReceiveValue(intent.getData());
                    ToastUtils.showSingleToast(ResUtils.getStringResource(R.string.hint_upload_video));// 上传视频给提示下
                    mFileUploadCallbackFirst = null;

                }else if(mFileUploadCallbackSecond != null){
                    Uri[] dataUris = null;
                    try{
                        if (intent.getDataString() != null) {
                            dataUris = new Uri[] { Uri.parse(intent.getDataString()) };
                        }else if (intent.getClipData() != null) {
                            final int numSelectedFiles = intent.getClipData().getItemCount();
                            dataUris = new Uri[numSelectedFiles];
                            for (int i = 0; i < numSelectedFiles; i++) {
                                dataUris[i] = intent.getClipData().getItemAt(i).getUri();
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mFileUploadCallbackSecond.onReceiveValue(dataUris);
                    ToastUtils.showSingleToast(ResUtils.getStringResource(R.string.hint_upload_video));// 上传视频给提示下
                    mFileUploadCallbackSecond = null;
                }

            }else{
                reset();
            }

        }else if(requestCode == REQUEST_CODE_VIDEO_CAMERA){
            if (Activity.RESULT_OK == resultCode) {
                if (null == intent) {
                    return;
                }
                if(mFileUploadCallbackFirst != null) {
                    mFileUploadCallbackFirst.onReceiveValue(intent.getData());
                    ToastUtils.showSingleToast(ResUtils.getStringResource(R.string.hint_upload_video));// 上传视频给提示下
                    mFileUploadCallbackFirst = null;
                }else if(mFileUploadCallbackSecond != null){
                    // A camera video arrives as a single data Uri, wrapped for the array callback.
                    mFileUploadCallbackSecond.onReceiveValue(new Uri[]{intent.getData()});
                    ToastUtils.showSingleToast(ResUtils.getStringResource(R.string.hint_upload_video));// 上传视频给提示下
                    mFileUploadCallbackSecond = null;
                }

            }else{
                reset();
            }
        }
    }


    /**
     * Answers the single-Uri callback with null when it is set, otherwise the array callback, and
     * clears the one it answered.
     */
    public void reset() {
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(null);
            mFileUploadCallbackFirst = null;
        } else if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(null);
            mFileUploadCallbackSecond = null;
        }
    }

    @SuppressLint("WrongThread")
    public Uri bitmap2uri(Bitmap bitmap) {
        File dir = FileManager.getCacheDir(DxwApp.instance().getApplicationContext(), "webview-invoke-camera");
        if (!dir.isDirectory()) {
            try {
                dir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File file = new File(dir + File.separator + System.currentTimeMillis() + ".png");
        try {
            // 将bitmap压缩成字节数组输出流
            ByteArrayOutputStream byStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, byStream);
            // 将字节数组输出流转换成字节数组
            byte[] byteArray = byStream.toByteArray();
            // 利用文件输出流将bitmap写入文件中
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(byteArray);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void restoreSettings() {
        callHandler("restoreChartConfig", null, null);
    }

    public void clearH5Lines() {
        callHandler("clearH5KLines", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Registered lazily by setComparison on this instance's own action; the search result's param
     * is sent to the page as JSON.
     */
    class SearchResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            SearchCommonItem result = intent.getParcelableExtra("search_result");
            callHandler("setComparison",new Gson().toJson(result.param),null);
        }
    }

    /**
     * Example: range 1000 and extent 400 give max 600; direction -1 is true when offset > 0,
     * direction +1 when offset < 599.
     */
    public boolean canScrollHor(int direction){
        //滚动的距离
        int offset = computeHorizontalScrollOffset();
        //webview总长度
        int range = computeHorizontalScrollRange();
        int width = computeHorizontalScrollExtent();
        int max = range-width;
        // A page no wider than the view has no horizontal room, so both directions return false.
        if (max == 0){
            return false;
        }else{
            if (direction<0){
                return offset>0;
            }else{
                return offset<max-1;
            }
        }
    }

    public void handleAlertImage(String imgUrl) {
        if(customEventListener!=null){
            customEventListener.onAlertImage(imgUrl);
        }
    }

    @Override
    public void changeSubChart(String param) {
        callHandler("changeIndexSubChart",param, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Shows a grid of items in a dialog; tapping one sends that single item to the page, either as
     * a comparison or as an extra plot.
     */
    public void showTabSelect(final List<SubChartDetailItem> items, String title, final String type) {
        dialogView = LayoutInflater.from(getWebviewContext()).inflate(R.layout.dialog_ext_plot_selection, null);
        closeButton = (ImageView) dialogView.findViewById(R.id.block_close);
        ((TextView)(dialogView.findViewById(R.id.ext_item_title))).setText(title);
        GridView gridView = (GridView)dialogView.findViewById(R.id.ext_item_gridView);
        ExtPlotAdapter adapter = new ExtPlotAdapter(getWebviewContext(),items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    Gson g = new Gson();
                    List<SubChartDetailItem> oneExtData = new ArrayList<>();
                    SubChartDetailItem tmpItem = items.get(position);
                    oneExtData.add(tmpItem);
                    ExtPlotSelectionBean sel = new ExtPlotSelectionBean(type,oneExtData);
                    // Type "5" means comparison and goes through setComparison; every other type
                    // is sent as an ExtPlotSelectionBean holding only the tapped item.
                    if ("5".equals(type)){
                        setComparison(tmpItem);
                    }else{
                        setExtPlot(g.toJson(sel));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog closes even if building or sending the selection threw.
                mMenuDialog.dismiss();

            }
        });
        mMenuDialog = new AlertDialog.Builder(getWebviewContext(), AlertDialog.THEME_HOLO_LIGHT).create();
        // Back and outside taps cannot close it, so only the close button or an item tap dismisses
        // the dialog.
        mMenuDialog.setCancelable(false);
        mMenuDialog.setCanceledOnTouchOutside(false);
        // The custom content is set after show, so it replaces the layout the dialog installs when
        // first shown.
        mMenuDialog.show();
        Window window = mMenuDialog.getWindow();
        window.setAttributes(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setContentView(dialogView);
        window.setWindowAnimations(R.style.animation_dialog);
        // Example: a 1080 px screen gives a 900 px wide dialog, with height following the content.
        window.setLayout((int)((ScreenUtils.getScreenW(getWebviewContext()))*5/6.0f),ViewGroup.LayoutParams.WRAP_CONTENT);
        closeButton.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                mMenuDialog.dismiss();
            }
        });


    }

    /**
     * An item with its own param goes to the page at once; otherwise the receiver is registered
     * once and the page gets the param when a search result is broadcast to this instance.
     */
    private void setComparison(SubChartDetailItem tmpItem) {
        if (tmpItem.param != null){
            callHandler("setComparison",new Gson().toJson(tmpItem.param),null);
        }else {
            if (searchResultReceiver == null) {
                searchResultReceiver = new SearchResultReceiver();
                IntentFilter i = new IntentFilter(searchResultAction);
                LocalBroadcastManager.getInstance(nativeContext).registerReceiver(searchResultReceiver, i);
            }
        }
    }

    private void setExtPlot(String settings) {
        callHandler("setExtPlot",settings,null);
    }

    private boolean isLoadAllowed(String s){
        return true;
    }

    /**
     * When true, onMeasure fixes the height from the width and whRatio; the default leaves
     * measuring to WebView.
     */
    private boolean needMeasure = false;
    public void setNeedMeasure(boolean needMeasure) {
        this.needMeasure = needMeasure;
    }

    /**
     * Width divided by height, default 1.5, used only when needMeasure is true.
     */
    private double whRatio = 1.5;

    public void setWh_ratio(double whRatio) {
        this.whRatio = whRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(needMeasure){
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int w = MeasureSpec.getSize(widthMeasureSpec)-this.getPaddingLeft()-this.getPaddingRight();
            int h = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingBottom() -this.getPaddingTop();
            h = (int) (w / whRatio + 0.5);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface CustomEevent {
        void onAlertImage(String s);
    }

    public void setCustomEeventListener(CustomEevent customEeventListener) {
        this.customEventListener = customEeventListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the claim state, so one gesture's decision never carries
                // into the next.
                touchDownX = x;
                touchDownY = y;
                touchPending = true;
                touchIntercepted = false;
                KLog.i(TAG, "down");
                break;
            case MotionEvent.ACTION_MOVE:
                // Once claimed, every later move goes to WebView and is reported as handled.
                if (touchIntercepted){
                    super.onTouchEvent(event);
                    return true;
                }

                // touchPending is false after a claim, and moves outside a region fall through to
                // normal handling.
                if (!touchPending){
                    break;
                }

                if (isInScrollRegion(y)){
                    float dx = Math.abs(x - touchDownX);
                    float dy = Math.abs(y - touchDownY);
                    KLog.i(TAG, String.format("dx:%f,dy:%f", dx, dy));
                    // Example: dx 4 px waits for more movement; dx 10 px with dy 12 px is treated
                    // as vertical and left to the parent; dx 10 px with dy 3 px claims the
                    // gesture.
                    if (dx < 6.0f || dx < dy){
                        break;
                    }else{
                        // Stops ancestors from intercepting the rest of this gesture.
                        requestDisallowInterceptTouchEvent(true);
                        touchPending = false;
                        touchIntercepted = true;
                        super.onTouchEvent(event);
                        return true;
                    }
                }


                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The client got its own copy of the delegate during init, so it must be updated here as well
     * or it keeps the old one.
     */
    public void setWebDelegate(WebPageInterface webDelegate) {
        this.webDelegate = webDelegate;
        if (webViewClient != null){
            webViewClient.setWebDelegate(webDelegate);
        }
    }

    /**
     * Example: at density 2, a region with offset_y 100 and height 50 covers touch y strictly
     * between 200 and 300 px.
     */
    private boolean isInScrollRegion(float y){
        if (horizonScrollRegions == null || horizonScrollRegions.size() == 0 ){
            return false;
        }

        float screenDensity = getNaviteContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < horizonScrollRegions.size(); ++i){
            HorizonScrollRegion r = horizonScrollRegions.get(i);
            if (y > r.offset_y * screenDensity && y < (r.offset_y + r.height)*screenDensity){
                return true;
            }
        }
        return false;
    }

    private float touchDownX;
    private float touchDownY;
    private boolean touchPending = false;
    private boolean touchIntercepted = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Each constructor calls the base constructor and then initQcgWebView with the same context.
     */
    public QcgWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initQcgWebView(context);
    }

    public QcgWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initQcgWebView(context);

    }

    public QcgWebView(Context context) {
        super(context);
        initQcgWebView(context);
    }

    /**
     * Default page delegate used by the chrome client and passed to the web view client during
     * init.
     */
    private WebPageInterface webDelegate = new QcgDelegate();
    public class QcgDelegate implements WebPageInterface{

        @Override
        public void onPageFinished(QcgWebView webView, String content) {
            if(getStartupMessage() != null) {
                for(Message m : getStartupMessage()) {
                    dispatchMessage(m);
                }
                setStartupMessage(null);
            }
        }

        @Override
        public boolean overLoadUrl(QcgWebView view, String url) {
            try {
                if (url.contains("%")){
                    url = url.replaceAll("%","%25");
                }
                url = URLDecoder.decode(url, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // override the url
            // java call javascript call back
            if(url.startsWith("jbridge://return/")) { // 如果是返回数据
                handlerReturnData(url);
                return true;
            } else if(url.startsWith("jbridge://")) { // 如果是 js调用java
                // Any other bridge URL makes the native side fetch the page's pending message
                // queue; true stops WebView from loading it.
                flushMessageQueue();
                return true;
            }
            return false;
        }

        @Override
        public boolean process(QcgWebView view, String url, String refer) {
            view.loadUrlWithHead(StatisticsReport.h5AddReportParam(url), refer);
            return true;
        }

        @Override
        public void onPageStarted(QcgWebView view, String url) {

        }

        @Override
        public void onPageTitleReceived(QcgWebView webView, String title) {

        }
    }

    /**
     * Holds the view weakly, so the application-level registration does not keep a finished view
     * alive.
     */
    static class WebViewActivityCallbacks implements Application.ActivityLifecycleCallbacks{
        private WeakReference<QcgWebView> viewRef;

        public WebViewActivityCallbacks(QcgWebView qcgWebView){
            viewRef = new WeakReference<>(qcgWebView);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // webview依赖于activity，在activity退出时清理资源防止泄露
            QcgWebView view = viewRef.get();
            // Only the activity whose context the view uses triggers cleanup; the callback then
            // unregisters itself so it runs once.
            if (view != null && view.getContext() == activity){
                WebviewUtils.desotry(view);
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    }


    /**
     * Touch focus state set by the three bridge methods below.
     */
    public enum WebViewTouchStatus{
        Inited,
        Focused,
        UnFocused,
    }

    WebViewTouchStatus touchStatus = WebViewTouchStatus.Inited;

    /**
     * Marks the page as holding the touch and blocks the parent.
     */
    public String preventParentTouchEvent(){
        parentTouchBlocked = true;
        touchStatus = WebViewTouchStatus.Focused;
        return "";
    }

    /**
     * Returns the state to Inited without touching parentTouchBlocked.
     */
    public String resetParentTouchEvent(){
        touchStatus = WebViewTouchStatus.Inited;
        return "";
    }

    /**
     * Releases the touch back to the parent and marks the page unfocused.
     */
    public String returnParentTouchEvent(){
        parentTouchBlocked = false;
        touchStatus = WebViewTouchStatus.UnFocused;
        return "";
    }

    /**
     * Same pattern as h5ChartSettings: parse, forward to a live delegate, log bad JSON and return
     * an empty string.
     */
    public String showRestoreSettings(String paramJson) {
        try{
            JSONObject param = new JSONObject(paramJson);
            if (delegateRef != null && delegateRef.get() != null){
                delegateRef.get().qcgWebViewShowRestoreSettings(param);
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        return "";
    }

    /**
     * Parses the share-image request and passes it to the delegate; bad JSON is logged and the
     * page gets an empty string.
     */
    public String showShareImage(String paramJson){
        try{
            JSONObject param = new JSONObject(paramJson);
            if (delegateRef != null && delegateRef.get() != null){
                delegateRef.get().qcgWebViewShowShareImage(param);
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        return "";
    }


    /**
     * Sends the position string to the page's "setCurEvent" handler without waiting for a reply.
     */
    public void setCharPositon(String param) {
        callHandler("setCurEvent", param, null);
    }

    /**
     * Page-level hooks shared by the chrome client and web view client; QcgDelegate is the
     * default.
     */
    public interface WebPageInterface{
        boolean overLoadUrl(QcgWebView view, String url);
        void onPageFinished(QcgWebView view, String content);
        boolean process(QcgWebView view, String url, String refer);
        void onPageStarted(QcgWebView view, String url);

        void onPageTitleReceived(QcgWebView webView, String title);
    }

    /**
     * No-op implementation of every delegate method, so a host overrides only the calls it needs.
     */
    public static class QcgWebViewBaseDelegate implements QcgWebViewDelegate{

        @Override
        public void qcgWebViewOpenHistoryMinute(ShowHistoryChartBean param) {

        }

        @Override
        public void qcgWebViewOpenJhjj(ShowHistoryChartBean param) {

        }

        @Override
        public void qcgWebViewH5ChartSettings(JSONObject param) {

        }

        @Override
        public void qcgWebViewOpenLhbDetail(ActivitySwitchBean param) {

        }

        @Override
        public void qcgWebViewDataChanged(StockDealInfo param) {

        }

        /**
         * Returns null, as does qcgWebJumpToPage; callers receive null unless a subclass overrides
         * it.
         */
        @Override
        public String qcgShareLink(ShareUrlBean bean) {
            return null;
        }

        @Override
        public String qcgWebJumpToPage(Param params) {
            return null;
        }

        @Override
        public void onCloseBrower(QcgWebView webView) {

        }

        @Override
        public void qcgWebViewFinshed(View view) {

        }

        @Override
        public void qcgWebViewShowRestoreSettings(JSONObject param) {

        }

        @Override
        public void qcgWebViewShowShareImage(JSONObject param) {

        }

        @Override
        public void onGenerateMsgContent(String imgUrl) {

        }

        @Override
        public void qcgWebViewSetViewPagerEnabled(boolean bEnabled) {

        }

    }

}
