/*
 * Drives the shared login flow: startLogin either opens the login page or launches the one-key
 * mobile screen, whose callbacks choose one-key, QQ, WeChat or Huawei login. The one-key token and
 * the third-party results all meet in postThirdPartyLogin, which posts a platform code,
 * credentials and extraParams; one-key logins finish at once, others pass through processBindState
 * to handle a missing mobile binding. finishLogin stores a last-login tip, posts LoginSuccEvent,
 * reports device info and tells the listener. loginType is shared state that must be set before a
 * third-party result arrives, since both the ThirdLoginWrap handler and finishLogin switch on it.
 * When the flow hands off to LoginActivity or BindMobileActivity, temporary lifecycle callbacks
 * subscribe to that page's success event and remove themselves when it is destroyed.
 */
package com.dalberix.dxw.common.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalberix.dxw.account.account.wrap.AccountBindResultWrap;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.device.DeviceReportManager;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.cookie.CookieBaseSubscribe;
import com.dalberix.dxw.uc.bean.ResLoginBean;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.dxw.uc.utils.UserInfoCahceUtils;
import com.dalberix.dxw.uc.view.LoginActivity;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

// 公共登录流程
public class LoginWrap {
    /**
     * Supplies the context for preferences, click reports, lifecycle registration and the HTTP
     * subscriber.
     */
    private BaseActivity activity;
    /**
     * Receives onSuccess(null) when login ends, from finishLogin or from the login page's success
     * event; may be null.
     */
    private OperateListener listener;
    /**
     * Caller parameters merged into each login request and bind parameters, and passed to the
     * login page; may be null.
     */
    private Map<String,String> extraParams;
    // 0: 本机一键登录, 1: QQ, 2: 微信, 3: 华为
    private int loginType;
    private ThirdLoginWrap thirdLoginWrap;
    private AccountBindResultWrap accountBindResultWrap;

    public LoginWrap(BaseActivity activity, Map<String, String> extraParams, OperateListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.extraParams = extraParams;

        // ThirdLoginWrap hands back code, openId and token for any provider; the switch picks
        // which ones matter, WeChat using only code and QQ and Huawei using openId and token. Any
        // other loginType does nothing.
        thirdLoginWrap = new ThirdLoginWrap(activity, new ThirdLoginWrap.Event() {
            @Override
            public void onSuccess(String code, String openId, String token) {
                KLog.i("LoginWrap", "reveive third login result");
                switch (loginType) {
                   case 1:
                       loginWithQq(openId, token);
                       break;
                   case 2:
                       loginWithWeixin(code);
                       break;
                   case 3:
                       loginWithHuawei(openId, token);
                       break;
                }
            }
        });

        // A successful account merge after a failed bind closes the one-key screen and finishes
        // login.
        accountBindResultWrap = new AccountBindResultWrap(activity, new AccountBindResultWrap.Event() {
            @Override
            public void onMergeSuccess() {
                MobileOneKeyLoginWrap.getInstance().quit();
                finishLogin();
            }
        });
    }

    /**
     * The stored tip names the method used, e.g. loginType 2 stores the WeChat tip; any other type
     * stores an empty string. LoginSuccEvent and the device report are sent before the listener is
     * called.
     */
    private void finishLogin() {
        String tips = "";
        switch (loginType) {
            case 2:
                tips = "提示：您上次使用微信登录";
                break;
            case 3:
                tips = "提示：您上次使用华为登录";
                break;
            case 1:
                tips = "提示：您上次使用QQ登录";
                break;
            case 0:
                tips = "提示：您上次使用手机号登录";
                break;
        }

        SPUtils.putString(activity, "KEY_LOGIN_TIPS", tips);
        // 登录成功事件
        BusProvider.getInstance().post(new LoginSuccEvent());
       // 设备信息上报
        DeviceReportManager manager = new DeviceReportManager(activity);
        manager.reportDeviceInfo();

        if (listener != null)
            listener.onSuccess(null);
    }

    /**
     * Used for forced binds: login is not finished until a BindMobileSuccessEvent arrives while a
     * BindMobileActivity exists, which then runs finishLogin.
     */
    private void registerBindMobileListener() {
        final Object bindMobileSubscriber = new Object() {
            @Subscribe
            public void bindMobileSuccess(BindMobileSuccessEvent event) {
                KLog.i("LoginWrap", "receive force bind mobile success");
                finishLogin();
            }
        };


        // Ties the subscriber to the bind page's life: it registers when any BindMobileActivity is
        // created and unregisters when one is destroyed; exceptions from register or unregister
        // are printed and ignored.
        activity.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                if (activity instanceof BindMobileActivity) {
                    try {
                        BusProvider.getInstance().register(bindMobileSubscriber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                if (activity instanceof BindMobileActivity) {
                    try {
                        BusProvider.getInstance().unregister(bindMobileSubscriber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // These callbacks remove themselves when the bind page is destroyed.
                    LoginWrap.this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }
    /**
     * Used when the flow hands off to LoginActivity: a LoginSuccEvent during that page's life is
     * forwarded to listener, without running finishLogin, so no tip or device report is sent from
     * here.
     */
    private void registerLoginSuccessListener() {
        final Object loginSuccessSubscriber = new Object() {
            @Subscribe
            public void onLoginPageSuccess(LoginSuccEvent event) {
                KLog.i("LoginWrap", "receive login success event");
                if (listener != null)
                    listener.onSuccess(null);
            }
        };


        activity.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                if (activity instanceof LoginActivity) { // 从登录页跳转，才注册。其它页面，不注册
                    try {
                        BusProvider.getInstance().register(loginSuccessSubscriber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                if (activity instanceof LoginActivity) {
                    try {
                        BusProvider.getInstance().unregister(loginSuccessSubscriber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Removed when the login page is destroyed, as in registerBindMobileListener.
                    LoginWrap.this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    /**
     * A failed result goes to accountBindResultWrap, which may end in onMergeSuccess. A success
     * closes the one-key screen, caches the bound mobile, and finishes login only when
     * needDirectLogin, the bind's force flag, is true.
     */
    private void bindOneKey(Map<String, String> param, String token, boolean needDirectLogin) {
        BindWrap bindWrap = new BindWrap(activity);
        bindWrap.oneKeyBind(param, token, new OperateListener<ResBean<BindResultData>>() {
            @Override
            public void onSuccess(ResBean<BindResultData> tt) {
                if (!tt.isSuccess()) { // 绑定结果处理
                    accountBindResultWrap.proccessResult(tt);
                    return;
                }

                MobileOneKeyLoginWrap.getInstance().quit();
                UserInfoCahceUtils.cacheMobile(activity, tt.getData().mobile);
                if (needDirectLogin) {
                    finishLogin();
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are only toasted; listener is not told.
                ToastUtils.showSingleToast(msg);
            }
        });
    }

    /**
     * Platform 4 marks a one-key login; extraParams are added last, so a caller's platform or
     * access_token key would replace these.
     */
    private void loginWithOneKeyToken(String token) {
        Map<String, String> tmps = new HashMap<>();
        tmps.put("platform", "4");
        tmps.put("access_token", token);
        if (extraParams != null)
            tmps.putAll(extraParams);

        postThirdPartyLogin(tmps);
    }

    // 处理绑定状态
    private void processBindState(ResLoginBean data) {
        // Example: a bound account caches its mobile and finishes; an unbound one goes to the bind
        // page or to the one-key bind screen, depending on whether one-key is enabled.
        if (data.isBinded()) { // 已绑定手机号
            UserInfoCahceUtils.cacheMobile(activity, data.getUinfo_mobile());
            finishLogin();
        } else { // 未绑定手机号
            if (!MobileOneKeyLoginWrap.getInstance().isEnable()) { // 一键登录不可用，直接跳转到绑定页

                // bind_param may be null in the response; a map is created so extraParams can be
                // merged into it.
                if (data.bind_param == null) {
                    data.bind_param = new HashMap<>();
                }
                if (extraParams != null)
                    data.bind_param.putAll(extraParams);

                if (data.isBindForce()) { // 强制跳转
                    // Registered before starting the page so the subscriber is in place when
                    // BindMobileActivity is created.
                    registerBindMobileListener();
                    BindMobileActivity.actionStart(data.bind_param, false);
                } else {
                    BindMobileActivity.actionStart(data.bind_param, true); // 非强绑定时，不关心绑定成功返回
                    finishLogin();
                }
            } else {

                // Every callback below quits the one-key screen first.
                MobileOneKeyLoginWrap.SimpleEventAdapter eventAdapter = new MobileOneKeyLoginWrap.SimpleEventAdapter() {
                    @Override
                    public void onSuccess(String token) {
                        MobileOneKeyLoginWrap.getInstance().quit();
                        // The bind's force flag decides whether bindOneKey finishes login.
                        bindOneKey(data.bind_param, token, data.isBindForce());
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        MobileOneKeyLoginWrap.getInstance().quit();
                    }

                    @Override
                    public void onSwitchMobile() { // 点击切换按钮
                        MobileOneKeyLoginWrap.getInstance().quit();
                        // Only forced binds wait for the bind page's success event; a non-forced
                        // bind opens the page with true.
                        if (data.isBindForce()) {
                            registerBindMobileListener();
                        }
                        BindMobileActivity.actionStart(data.bind_param, !data.isBindForce());
                    }
                };
                if (!data.isBindPromt()) { // 不需二次弹框
                    MobileOneKeyLoginWrap.getInstance().bind(false, eventAdapter);
                } else { // 二次弹框
                    MobileOneKeyLoginWrap.getInstance().bind(true, eventAdapter);
                    // With the second prompt, login finishes at once while the bind screen is
                    // still open.
                    finishLogin();
                }

            }
        }
    }

    private void postThirdPartyLogin(Map<String, String> params) {
        // The caller's map is changed in place to add appversion before posting.
        params.put("appversion", DxwApp.instance().getVersionName());

        HttpHelper.getInstance().postThirdPartyLoginMsg(params, new CookieBaseSubscribe<ResLoginBean>(activity, false) {
            @Override
            public void onSuccess(ResBean<ResLoginBean> result) {
                super.onSuccess(result);
                // A failed result is only toasted; listener is not told and login does not finish.
                if (!result.isSuccess()) {
                    ToastUtils.showSingleToast(result.getMsg());
                    return;
                }

                result.getData().process();
                UserInfoCahceUtils.cacheMobile(activity, result.getData().getUinfo_mobile());

                // Type 0 finishes without bind handling; QQ, WeChat and Huawei go through
                // processBindState.
                if (loginType == 0) {
                    finishLogin();
                    return;
                }

                // 其它登录类型，处理绑定
                processBindState(result.getData());
            }
        });
    }

    /**
     * extraParams go in first, then platform 3, open_id and access_token, so these replace caller
     * keys of the same name; an empty openId or token ends the flow with no request and no
     * callback.
     */
    private void loginWithHuawei(String openId, String accessToken) {
        Map<String, String> tmps = new HashMap<>();
        if (extraParams != null)
            tmps.putAll(extraParams);
        tmps.put("platform", "3");

        // 华为登录
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(accessToken)) {
            return;
        }

        tmps.put("open_id", openId);
        tmps.put("access_token", accessToken);
        postThirdPartyLogin(tmps);
    }

    /**
     * Same order as the Huawei login but with platform 2; an empty openId or token ends the flow
     * with no request and no callback.
     */
    private void loginWithQq(String openId, String accessToken) {
        Map<String, String> tmps = new HashMap<>();
        if (extraParams != null)
            tmps.putAll(extraParams);
        tmps.put("platform", "2");

        // qq登录
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(accessToken)) {
            return;
        }

        tmps.put("open_id", openId);
        tmps.put("access_token", accessToken);
        postThirdPartyLogin(tmps);
    }
    private void loginWithWeixin(String code) {
        Map<String, String> tmps = new HashMap<>();
        if (extraParams != null)
            tmps.putAll(extraParams);
        tmps.put("code", code);
        // Platform codes differ from loginType: WeChat is loginType 2 but platform 1, QQ loginType
        // 1 but platform 2.
        tmps.put("platform", "1");
        postThirdPartyLogin(tmps);

    }

    // 公共登录流程入口
    public void startLogin() {
        // Without one-key login the login page opens directly, with its success subscriber
        // registered first.
        if (!MobileOneKeyLoginWrap.getInstance().isEnable()) {
            // 进入登录页
            registerLoginSuccessListener();
            ActivitySwitchCenter.directToLogin(false, extraParams);
            return;
        }
        // 手机登录授权页
        activity.reportClickEvent("show_benji_denglu");

        // Third-party choices set loginType before starting ThirdLoginWrap so its result reaches
        // the right login method.
        MobileOneKeyLoginWrap.getInstance().login(new MobileOneKeyLoginWrap.SimpleEventAdapter() {
            @Override
            public void onSuccess(String token) {
                // Set before posting so the server response finishes login without bind handling.
                loginType = 0;
                loginWithOneKeyToken(token);
                MobileOneKeyLoginWrap.getInstance().quit();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                MobileOneKeyLoginWrap.getInstance().quit();
                // 进入登录页
                registerLoginSuccessListener();
                ActivitySwitchCenter.directToLogin(false, extraParams);
            }

            @Override
            public void onOhterLoginPwd() {
                MobileOneKeyLoginWrap.getInstance().quit();
                // 进入登录页
                registerLoginSuccessListener();
                // Only the password choice passes true to directToLogin; the failure and code
                // paths pass false.
                ActivitySwitchCenter.directToLogin(true, extraParams);
            }

            @Override
            public void onOtherLoginWeixi() {
                MobileOneKeyLoginWrap.getInstance().quit();
                loginType = 2;
                thirdLoginWrap.wxLogin();

                activity.reportClickEvent("click_weixin_denglu");
            }

            @Override
            public void onOtherLoginQq() {
                MobileOneKeyLoginWrap.getInstance().quit();
                loginType = 1;
                thirdLoginWrap.qqLogin();

                activity.reportClickEvent("click_qq_denglu");
            }

            @Override
            public void onOtherLoginHuawei() {
                MobileOneKeyLoginWrap.getInstance().quit();
                loginType = 3;
                thirdLoginWrap.hxLogin();

                activity.reportClickEvent("click_huawei_denglu");
            }

            @Override
            public void onOtherLoginCode() {
                MobileOneKeyLoginWrap.getInstance().quit();
                // 进入登录页
                registerLoginSuccessListener();
                ActivitySwitchCenter.directToLogin(false, extraParams);
            }
        });
    }

}
