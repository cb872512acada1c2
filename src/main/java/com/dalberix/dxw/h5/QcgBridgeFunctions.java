/*
 * Registers named JSBridge handlers on a QcgWebView so that page JavaScript can call into native
 * code. Each handler receives the page's string payload, often JSON, and then does one or more of
 * these things: forwards it to the web view's delegate (held through a Reference), posts an Otto
 * bus event, writes preferences, opens native UI, or returns a string through CallBackFunction.
 * Nothing is reachable from the page until registerFunction has run. Payment, coupon, binding and
 * contact flows act on the activity returned by ActivityStackManager.getLast1() rather than on the
 * web view's own context. popPayBox and receiveCoupon share showPayDialog, so both end in the same
 * payment dialog logic.
 */
package com.dalberix.dxw.h5;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.kline.LandscapeMode;
import com.dalberix.dxw.base.event.pay.WebPaySuccessEvent;
import com.dalberix.dxw.base.event.tougu.WindTestAndSignFinish;
import com.dalberix.dxw.base.event.trade.EventEnterHuaxiTrade;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.event.zixuan.IndexTabChangeEvent;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.MyCookieManager;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.common.login.BindWrap;
import com.dalberix.dxw.common.login.MobileOneKeyLoginWrap;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.dialog.CouponChooseDialog;
import com.dalberix.dxw.coupon.wrap.CouponGetEvent;
import com.dalberix.dxw.coupon.wrap.CouponGetWrap;
import com.dalberix.dxw.h5.bean.ActivitySwitchBean;
import com.dalberix.dxw.h5.bean.ExtPlotSelectionBean;
import com.dalberix.dxw.h5.bean.IndexTabChangeBean;
import com.dalberix.dxw.h5.bean.ShareUrlBean;
import com.dalberix.dxw.h5.bean.UserWebViewParam;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.utils.PayStartUtils;
import com.dalberix.dxw.sns.trade.HuaxiApiWrap;
import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.dxw.stock.historyminute.bean.ShowHistoryChartBean;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.dxw.utils.UserAgentUtils;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.CollectionUtils;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.PreferencesUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.lang.ref.Reference;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QcgBridgeFunctions {

    /**
     * Target of every registerHandler call and the source of the delegate and context the handlers
     * use; set once by the constructor and never replaced.
     */
    private final QcgWebView webView;

    public QcgBridgeFunctions(QcgWebView webView){
        this.webView = webView;
    }
    /****************************************************************
     * 							WebView的JSBridge调用
     ***************************************************************/

    /**
     * 解析父视图：webview 的父视图是 View 时返回父视图，否则返回 webview 本身
     *
     * @param v
     *            当前视图
     * @return 解析后的父视图
     */
    private View resolveParentView(QcgWebView v) {
        if (v == null) {
            return null;
        } else if (v.getParent() != null && (v.getParent() instanceof View)) {
            return (View) v.getParent();
        }
        return v;
    }
    /**
     * 注册方法供JS调用
     */
    public void registerFunction() {

        /**
         * 页面准备完成，并保存副图指标记忆
         */
        webView.registerHandler("ready", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The delegate is held through a Reference, so both the reference and its referent
                // are checked before it is used. Only then is the delegate told the page finished,
                // and it is given the resolved parent view.
                if (webView != null && webView.getDelegate() != null && webView.getDelegate().get() != null) {
                    View view = resolveParentView(webView);
                    webView.getDelegate().get().qcgWebViewFinshed(view);
                }
                try {
                    // The raw payload is stored as the sub-chart memory; a null or empty payload
                    // is stored as "" so the preference is never written as null.
                    PreferencesUtils.setSubChartMemory(TextUtils.isEmpty(data) ? "" : data);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 触发 H5 页面刷新
         */
        webView.registerHandler("forceRefresh", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // Sends the same finished notification as "ready" but leaves preferences
                // untouched. This lets the page trigger the delegate's refresh path on its own.
                if (webView.getDelegate().get() != null) {
                    View view = resolveParentView(webView);
                    webView.getDelegate().get().qcgWebViewFinshed(view);
                }
            }
        });


        /**
         * H5 通知当前股票的行情信息
         */
        webView.registerHandler("specifyStockBarInfo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Gson returns null for a null or empty payload, so both steps below are
                    // guarded on info. Malformed JSON throws JsonSyntaxException, which is caught,
                    // so nothing is posted or forwarded.
                    StockDealInfo info = new Gson().fromJson(data, StockDealInfo.class);
                    if(info != null){
                        // Bus listeners receive the quote info before the delegate does, because
                        // the post happens first.
                        BusProvider.getInstance().post(info);
                    }

                    if(info != null && webView.getDelegate() != null && webView.getDelegate().get() != null){
                        webView.getDelegate().get().qcgWebViewDataChanged(info);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * HTML5 查看历史分时
         */
        webView.registerHandler("openHistoryChart", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Uses the same bean and guards as openAggregateAuction; the two handlers
                    // differ only in the delegate method that receives the parsed bean.
                    ShowHistoryChartBean showHistoryChartBean = new Gson().fromJson(data, ShowHistoryChartBean.class);
                    if(showHistoryChartBean != null && webView.getDelegate() != null && webView.getDelegate().get() != null){
                        webView.getDelegate().get().qcgWebViewOpenHistoryMinute(showHistoryChartBean);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * HTML5 查看集合竞价
         */
        webView.registerHandler("openAggregateAuction", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Parsed the same way as openHistoryChart but routed to qcgWebViewOpenJhjj.
                    ShowHistoryChartBean showHistoryChartBean = new Gson().fromJson(data, ShowHistoryChartBean.class);
                    if(showHistoryChartBean != null && webView.getDelegate() != null && webView.getDelegate().get() != null){
                        webView.getDelegate().get().qcgWebViewOpenJhjj(showHistoryChartBean);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });


        /**
         * 龙虎榜个股跳转
         */
        webView.registerHandler("openLhbDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The payload must match ActivitySwitchBean. It is only forwarded when parsing
                    // produced an object and a live delegate exists.
                    ActivitySwitchBean activitySwitchBean = new Gson().fromJson(data, ActivitySwitchBean.class);
                    if(activitySwitchBean != null && webView.getDelegate() != null && webView.getDelegate().get() != null){
                        webView.getDelegate().get().qcgWebViewOpenLhbDetail(activitySwitchBean);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 保存图表类型与周期
         */
        webView.registerHandler("chartTypeChanged", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Chart type and resolution arrive together in one payload and are saved as a
                    // pair, so the next chart load can restore both.
                    UserWebViewParam webViewParam = new Gson().fromJson(data, UserWebViewParam.class);

                    PreferencesUtils.setChartType(webViewParam.getChartType());
                    PreferencesUtils.setResolution(webViewParam.getResolution());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 保存副图指标记忆
         */
        webView.registerHandler("studyTypeChanged", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The JSON text is stored verbatim without parsing. The page alone defines its
                    // format and reads it back through the chart config.
                    PreferencesUtils.setSubChartMemory(TextUtils.isEmpty(data) ? "" : data);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 切换到横屏图表
         */
        webView.registerHandler("createLandscapeChart", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    LogUtils.i("QcgBridgeFunctions", "createLandscapeChart msg");
                    // The event has no payload; the data argument is ignored and no callback is
                    // sent. Listeners on the bus switch to landscape.
                    BusProvider.getInstance().post(new LandscapeMode());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });


        /**
         * HTML5 消息，需要安卓展示一个选择器 UI
         */
        webView.registerHandler("showExtPlotSelection", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Title, type and option data all come from one ExtPlotSelectionBean. The web view
                // builds the selector from them.
                ExtPlotSelectionBean extPlotSelectionBean = new Gson().fromJson(data, ExtPlotSelectionBean.class);
                LogUtils.i("QcgBridgeFunctions", "type:"+extPlotSelectionBean.getType());

                webView.showTabSelect(extPlotSelectionBean.getData(), extPlotSelectionBean.getTitle(), extPlotSelectionBean.getType());
            }
        });


        /**
         * 指数图 tab 切换时通知原生
         */
        webView.registerHandler("notifyIndexTabChange", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The parsed bean is wrapped as-is in IndexTabChangeEvent and posted; no callback
                // is returned to the page.
                IndexTabChangeBean bean = new Gson().fromJson(data, IndexTabChangeBean.class);
                BusProvider.getInstance().post(new IndexTabChangeEvent(bean));
            }
        });


        /**
         * 展示对比选择器
         */
        webView.registerHandler("openComparisonSelector", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Reuses ExtPlotSelectionBean and showTabSelect exactly as showExtPlotSelection
                // does, so the comparison payload must have the same shape.
                ExtPlotSelectionBean extPlotSelectionBean = new Gson().fromJson(data, ExtPlotSelectionBean.class);
                webView.showTabSelect(extPlotSelectionBean.getData(), extPlotSelectionBean.getTitle(), extPlotSelectionBean.getType());
            }
        });



        /**
         * 获取 user-agent
         */
        webView.registerHandler("readUserAgent", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Builds a one-field JSON object by string concatenation. The agent string is
                // URL-encoded first, so quotes and spaces cannot break the JSON literal. Example:
                // a space becomes "+" and a double quote becomes "%22".
                function.onCallBack("{\"User-Agent\":\""+ URLEncoder.encode(UserAgentUtils.getAgentParams())+"\"}");
            }
        });


        /**
         * 获取统计参数
         */
        webView.registerHandler("readStatisticsPara", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Context context = webView.getNaviteContext();
                // The statistics parameters need a BaseActivity. With any other context, or none,
                // the handler returns without invoking the callback, so the page gets no answer.
                if (context == null || !(context instanceof BaseActivity)) return;
                function.onCallBack(UserAgentUtils.getStatisticsPara((BaseActivity) context));
            }
        });

        /**
         * 阻止父视图拦截触摸事件
         */
        webView.registerHandler("getTouchFocus", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The web view decides how the parent stops intercepting touches. Its returned
                // string is passed straight back to the page.
                function.onCallBack(webView.preventParentTouchEvent());
            }
        });

        /**
         * 将触摸事件交还父视图
         */
        webView.registerHandler("releaseTouchFocus", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Counterpart of getTouchFocus: the parent may intercept touches again, and the
                // web view's result string goes back to the page.
                function.onCallBack(webView.returnParentTouchEvent());
            }
        });

        // Like the two touch handlers above, this one just relays the web view's result string.
        webView.registerHandler("resetTouchFocus", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(webView.resetParentTouchEvent());
            }
        });

        // The raw payload describing the scroll regions goes unparsed to the web view, which
        // interprets it and returns its answer to the page.
        webView.registerHandler("updateScrollRegions", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(webView.updateScrollRegions(data));
            }
        });

        // The handlers from here to showActionBtn pass the raw payload to a web view method and
        // return that method's string result unchanged.
        webView.registerHandler("showShareImage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(webView.showShareImage(data));
            }
        });

        webView.registerHandler("openChartSettings", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(webView.h5ChartSettings(data));
            }
        });

        webView.registerHandler("loadChartConfig", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload is ignored. The chart config is rebuilt from stored preferences via
                // the web view's context each time the page asks.
                function.onCallBack(WebviewUtils.perpareChartConfig(webView.getContext()));
            }
        });

        webView.registerHandler("saveChartConfig", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Counterpart of loadChartConfig: the page's config payload is handed to the web
                // view to persist.
                function.onCallBack(webView.chartSavePreferences(data));
            }
        });
        webView.registerHandler("showActionBtn", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(webView.showRestoreSettings(data));
            }
        });


        webView.registerHandler("h5PayOrderId", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        webView.registerHandler("forceLogout", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The web view handles the logout and produces the reply string.
                function.onCallBack(webView.forceLogout(data));
            }
        });
        /**
         * 获取cookie 信息
         */
        webView.registerHandler("getUserInfo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload is handed to getCookieInfo, and its string result is returned to the
                // page.
                function.onCallBack(webView.getCookieInfo(data));
            }
        });

        /**
         * app地址跳转
         */
        webView.registerHandler("jumpToPage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload must deserialize into Param. The page is answered only when parsing
                // succeeded and a live delegate exists; otherwise no reply is sent.
                Param query = new Gson().fromJson(data, Param.class);
                if(query != null && webView.getDelegate() != null && webView.getDelegate().get() != null){
                    function.onCallBack(webView.getDelegate().get().qcgWebJumpToPage(query));
                }
            }
        });

        /**
         * h5调起支付弹框
         */
        webView.registerHandler("popPayBox", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // "type" is required: getString throws when it is missing, the generic catch
                    // swallows that, and no dialog appears. "subscribe_channel" is optional:
                    // optString yields "" when absent. Example: {"type":"x"} opens the standard
                    // pay option dialog, because only "1" selects the other branch.
                    JSONObject jsonObject = new JSONObject(data);
                    String type = jsonObject.getString("type");
                    String subscribe_channel = jsonObject.optString("subscribe_channel");
                    showPayDialog(function, type, subscribe_channel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 弹出联系客服弹窗
         */
        webView.registerHandler("contactUs", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The dialog is shown on the top stacked activity, not the web view's context. If
                // no activity is stacked, nothing happens and no callback is sent.
                BaseActivity activity = ActivityStackManager.getInstance().getLast1();
                if(activity == null){
                    return;
                }
                activity.showContactOfficalDialog();
            }
        });


        /**
         * h5：分享链接
         */
        webView.registerHandler("shareLink", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                ShareUrlBean shareUrlBean = new Gson().fromJson(data, ShareUrlBean.class);
                if(shareUrlBean != null && webView.getDelegate() != null && webView.getDelegate().get() != null){
                    function.onCallBack(webView.getDelegate().get().qcgShareLink(shareUrlBean));
                }
            }
        });

        /**
         * 华西开户
         */
        webView.registerHandler("openAccountHuaxi", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // A logged-out user is sent to the login screen, and the request stops there. The
                // account flow is not started and the page gets no answer.
                if (!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }

                BaseActivity activity = ActivityStackManager.getInstance().getLast1();
                if(activity != null){
                    HuaxiApiWrap.openAccount(activity);
                }

                // Once logged in, the page receives an empty reply whether or not an activity was
                // available to open the account flow.
                if(function != null){
                    function.onCallBack("");
                }
            }
        });

        /**
         * 进入交易
         */
        webView.registerHandler("openTradeHuaxi", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Same login gate as openAccountHuaxi. The trade screen is opened, and
                // EventEnterHuaxiTrade posted, only when an activity exists.
                if (!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }

                BaseActivity activity = ActivityStackManager.getInstance().getLast1();
                if(activity != null){
                    HuaxiApiWrap.openTradeIndex(activity);
                    BusProvider.getInstance().post(new EventEnterHuaxiTrade());
                }

                if(function != null){
                    function.onCallBack("");
                }
            }
        });

        /**
         * 风测与签约完成
         */
        webView.registerHandler("windTestAndSignFinish", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Only posts the completion event for bus listeners; the payload is ignored and no
                // callback is sent.
                BusProvider.getInstance().post(new WindTestAndSignFinish());
            }
        });

        /**
         * H5关闭页面
         */
        webView.registerHandler("closeBrowser", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Closing only proceeds when the web view lives in an Activity. The delegate's
                // onCloseBrower decides how the page is closed, and then the page gets an empty
                // reply.
                if(!(webView.getContext() instanceof Activity)) return;

                Reference<QcgWebView.QcgWebViewDelegate> weakReference = webView.getDelegate();
                if(weakReference != null && weakReference.get() != null){
                    weakReference.get().onCloseBrower(webView);
                }

                if(function != null){
                    function.onCallBack("");
                }
            }
        });
        
        /**
         * H5 请求绑定手机号
         */
        webView.registerHandler("bindMobile", new BridgeHandler() {

            // Puts the subscriber on the bus and ties its removal to the destruction of the host
            // activity via an Application lifecycle callback. Without this, the subscriber would
            // keep receiving bind events and holding the page callback after the host was gone.
            private void registerSubscriber(final Activity host,final Object subscriber) {
                try {
                    BusProvider.getInstance().register(subscriber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                host.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle(){
                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        super.onActivityDestroyed(activity);
                        // Lifecycle callbacks fire for every activity in the application, so the
                        // subscriber is unregistered only when this exact host instance is
                        // destroyed.
                        if(activity == host){
                            try {
                                BusProvider.getInstance().unregister(subscriber);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The callback removes itself after firing once, so it does not stay
                            // registered for later activities.
                            host.getApplication().unregisterActivityLifecycleCallbacks(this);
                        }
                    }
                });
            }

            @Override
            public void handler(String data, final CallBackFunction function) {
                // This activity anchors the subscriber's lifetime and the BindWrap request.
                // Without one, the request ends with no callback.
                final BaseActivity last1 = ActivityStackManager.getInstance().getLast1();
                if(last1 == null){
                    return;
                }

                // Otto finds @Subscribe methods on this anonymous object by reflection. Its one
                // handler answers the page with "true" when a BindMobileSuccessEvent is posted
                // while it is registered.
                final Object subscriber = new Object(){
                    /**
                     * 绑定成功回调
                     * @param event
                     */
                    @Subscribe
                    public void onBindSuccess(BindMobileSuccessEvent event){
                        if(function != null){
                            function.onCallBack("true");
                        }
                    }
                };

                // When one-key binding is unavailable, the subscriber is registered before the
                // manual bind screen opens. Its success event then reaches the page callback.
                if(!MobileOneKeyLoginWrap.getInstance().isEnable()){
                    registerSubscriber(last1, subscriber);
                    BindMobileActivity.actionStart(false);
                    return;
                }

                // One-key path: a token from onSuccess is bound directly through BindWrap.
                // onSwitchMobile falls back to the manual screen and uses the same subscriber as
                // the path above.
                MobileOneKeyLoginWrap.SimpleEventAdapter eventListener = new MobileOneKeyLoginWrap.SimpleEventAdapter() {
                    private void bindOneKey(String token) {
                        BindWrap bindWrap = new BindWrap(last1);
                        bindWrap.oneKeyBind(null, token, new OperateListener<ResBean<BindResultData>>() {
                            @Override
                            public void onSuccess(ResBean<BindResultData> t) {
                                // A response that is not successful shows its message and leaves
                                // the page unanswered. On success, a fixed toast is shown, the
                                // one-key flow is quit, and the page receives "true".
                                if(!t.isSuccess()){
                                    ToastUtils.showSingleToast(t.getMsg());
                                    return;
                                }
                                ToastUtils.showSingleToast("\u7ed1\u5b9a\u6210\u529f");
                                MobileOneKeyLoginWrap.getInstance().quit();

                                if(function != null){
                                    function.onCallBack("true");
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // Errors only show a toast; the page callback is not invoked.
                                ToastUtils.showSingleToast(error);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String token) {
                        bindOneKey(token);
                    }

                    @Override
                    public void onSwitchMobile() {
                        BindMobileActivity.actionStart(false);
                        registerSubscriber(last1, subscriber);
                    }
                };
                MobileOneKeyLoginWrap.getInstance().bind(false,eventListener);
            }
        });

        /**
         * h5：登录
         */
        webView.registerHandler("login", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction callback) {
                // Already logged in: the page is answered at once with the cookie string from
                // MyCookieManager.getQtStr(), so it sees the same form of reply as after a fresh
                // login.
                if(DxwApp.instance().isLogin()){
                    if(callback != null){
                        callback.onCallBack(MyCookieManager.getQtStr());
                    }
                    return;
                }


                Type type = new TypeToken<Map<String, String>>(){}.getType();
                // The payload is read as a flat string-to-string map and passed unchanged to the
                // login screen. Non-string JSON values therefore do not fit this type.
                Map<String,String> map = GsonHelper.getGson().fromJson(data,type);

                // The login success callback answers the page with the same cookie string as the
                // already-logged-in branch.
                ActivitySwitchCenter.switchToLogin(map, new OperateListener() {
                    @Override
                    public void onSuccess(Object t) {
                        KLog.i("QcgBridgeFunctions","receive login sucess callback");
                        if(callback != null){
                            callback.onCallBack(MyCookieManager.getQtStr());
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        });

        /**
         * h5：领取优惠券
         */
        webView.registerHandler("receiveCoupon", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction callback) {

                // Logged-out users are sent to login and the coupon request is dropped without a
                // reply.
                if(!DxwApp.instance().isLogin()){
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Same rules as popPayBox: "type" must be present, otherwise JSONException is
                    // caught and nothing starts; "subscribe_channel" defaults to "".
                    final String type = jsonObject.getString("type");
                    final String subscribe_channel = jsonObject.optString("subscribe_channel");

                    final BaseActivity last1 = ActivityStackManager.getInstance().getLast1();


                    // When the user chooses to use the received coupon, onGotoUse opens the same
                    // payment dialog as popPayBox with this request's callback. A completed
                    // standard payment therefore answers this request with "true".
                    CouponGetWrap couponGetWrap = new CouponGetWrap(last1,type);
                    couponGetWrap.setmEventListener(new CouponGetEvent() {
                        @Override
                        public void onGotoUse(CouponBean couponBean) {
                            showPayDialog(callback, type, subscribe_channel);
                        }

                        @Override
                        public void onReceived() {
                        }
                    });
                    // The coupon flow runs only after the event listener is attached, so onGotoUse
                    // is in place before any result arrives.
                    couponGetWrap.start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        /**
         * h5：支付
         */
        webView.registerHandler("pay", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    KLog.i("QcgBridgeFunctions", data);
                    // The payload is logged, then deserialized into PayOrderData.DataBean and
                    // handed, with the top stacked activity, to the payment starter. Any
                    // exception, including parse errors, is swallowed, and no callback is sent on
                    // any path.
                    PayStartUtils.platPay(ActivityStackManager.getInstance().getLast1(), GsonHelper.getGson().fromJson(data, PayOrderData.DataBean.class), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 将 H5 生成的消息内容交给代理处理
         */
        webView.registerHandler("generateMsgContent", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The delegate, if still alive, consumes the generated content. The page always
                // receives an empty reply, even when no delegate is present.
                Reference<QcgWebView.QcgWebViewDelegate> weakReference = webView.getDelegate();
                if(weakReference != null && weakReference.get() != null){
                    weakReference.get().onGenerateMsgContent(data);
                }
                function.onCallBack("");
            }
        });

        /**
         * h5：选择优惠券
         */
        webView.registerHandler("pay_jb_choiceCoupon", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction callBack) {
                // The dialog needs an Activity context, and a result can only be returned through
                // a callback. Without either, the handler returns before parsing.
                if (!(webView.getContext() instanceof Activity) || callBack == null) return;

                Type type = new TypeToken<List<CouponBean>>(){}.getType();
                List<CouponBean> list = GsonHelper.getGson().fromJson(data, type);
                // An empty or null coupon list shows no dialog and sends no reply.
                if(CollectionUtils.isEmtpy(list)) return;

                CouponChooseDialog couponChooseDialog = new CouponChooseDialog(webView.getContext(), list, new CouponChooseDialog.Event() {
                    @Override
                    public void onChooseConfirm(CouponBean couponBean) {
                        // The page is answered only through this confirm path, with the chosen
                        // coupon serialized back to JSON by the same Gson instance that parsed the
                        // list.
                        callBack.onCallBack(GsonHelper.getGson().toJson(couponBean));
                    }
                });
                couponChooseDialog.show();

            }
        });

        /*
         * h5: 公共弹窗
         */
        webView.registerHandler("commonTipsPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                DialogTipsInfo dialogTipsInfo = GsonHelper.getGson().fromJson(data, DialogTipsInfo.class);
                // DialogUtils needs a BaseActivity, so other contexts, or a payload that parses to
                // null, show nothing. No callback is sent in any case.
                if (dialogTipsInfo == null || !(webView.getContext() instanceof BaseActivity)) return;

                DialogUtils.showTipsDialog((BaseActivity) webView.getContext(),dialogTipsInfo);
            }
        });
    }

    /**
     * 弹出支付弹窗；subscribe_channel 为 "1" 时走投顾支付
     */
    private void showPayDialog(final CallBackFunction callBack, String supportType, String subscribe_channel) {
        // Requires a stacked activity to host the dialog and a non-empty payment type. Otherwise
        // the call returns and callBack is never invoked.
        BaseActivity last1 = ActivityStackManager.getInstance().getLast1();
        if(last1 == null || TextUtils.isEmpty(supportType)){
            return;
        }
        // A subscribe_channel of exactly "1" routes to TouguUtil.startPay, whose event handlers
        // are empty, so callBack is not answered on this branch. Any other value, including "",
        // uses the pay option dialog.
        if("1".equals(subscribe_channel)){
            TouguUtil.startPay(last1, supportType, new TouguPayWrap.Event() {
                @Override
                public void onContinueWindTestAndSign() {

                }

                @Override
                public void onSuccess() {

                }
            });
        }else {
            last1.showPayOptionDialog(supportType, new PayWrap.PayEvent() {
                @Override
                public void paySuccess(PaySuccessTips paySuccessTips) {
                    // Both success paths post WebPaySuccessEvent for bus listeners, but only
                    // paySuccess answers the page with "true"; rechargeSuccess sends no reply.
                    BusProvider.getInstance().post(new WebPaySuccessEvent());
                    if (callBack != null) {
                        callBack.onCallBack("true");
                    }
                }

                @Override
                public void rechargeSuccess() {
                    BusProvider.getInstance().post(new WebPaySuccessEvent());
                }
            });
        }
    }
}
