/*
 * Wraps the phone number auth SDK as a process-wide singleton that shows either a bottom-sheet
 * login page or a full-screen bind page and reports results through one Event listener. init must
 * run first: it creates the SDK helper with a single token listener, sets the SDK key and
 * registers a connectivity receiver that reruns the environment check. login and bind store the
 * caller's listener, rebuild that page's UI config and registered views, then request a token. The
 * token listener turns the SDK's JSON replies into onSuccess or onFailed, while header and
 * bottom-bar taps go straight to the same listener or to quit.
 */
package com.dalberix.dxw.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.device.OSUtils;
import com.socks.library.KLog;

/**
 * 移动登录包装类
 */
public class MobileOneKeyLoginWrap {

    /**
     * The holder idiom creates the instance during class initialization of the holder, which the
     * JVM runs once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static MobileOneKeyLoginWrap instance = new MobileOneKeyLoginWrap();
    }

    /**
     * Assigned only in init; login, bind and checkEnv dereference it without a check, so calling
     * them before init throws.
     */
    private PhoneNumberAuthHelper authHelper;
    /**
     * Becomes true only when the token listener sees the self-check code 600024, and is reset to
     * false on every connectivity broadcast; while it is false, token failures are not passed to
     * the listener.
     */
    private boolean enabled = false;

    public static MobileOneKeyLoginWrap getInstance() {
        return InstanceHolder.instance;
    }

    public interface Event {
        void onSuccess(String token);
        void onFailed(String msg);
        void onSwitchMobile();
        void onOtherLoginWeixi();
        void onOtherLoginQq();
        void onOtherLoginHuawei();
        void onOtherLoginCode();
        void onOhterLoginPwd();
    }

    /**
     * Holds whichever listener the latest login or bind supplied, replacing the previous one; quit
     * sets it to null, after which every callback path here skips it.
     */
    private Event listener;

    public static class SimpleEventAdapter implements Event {
        @Override
        public void onSuccess(String token) {

        }

        @Override
        public void onFailed(String msg) {

        }

        @Override
        public void onSwitchMobile() {

        }

        @Override
        public void onOtherLoginWeixi() {

        }

        @Override
        public void onOtherLoginQq() {

        }

        @Override
        public void onOtherLoginHuawei() {

        }

        @Override
        public void onOtherLoginCode() {

        }

        @Override
        public void onOhterLoginPwd() {

        }
    }

    /**
     * 绑定手机号
     */
    public void bind(boolean show, final Event listener){
        // An empty tips string makes the bind header fall back to Config.bind_mobile_text.
        bind(show, "", listener);
    }

    public void bind(boolean show, String tips, final Event listener){
        this.listener = listener;
        configureBindPage(show, tips);
        // The result arrives asynchronously through the token listener built in init, not as a
        // return value; 3000 is passed as the timeout argument.
        authHelper.getLoginToken(context, 3000);
    }

    private void checkEnv() {
        authHelper.checkEnvAvailable(2);
    }

    private Context context;
    public void init(Context context){

        this.context = context;
        // One listener object is given to both getInstance and setAuthListener, so environment
        // checks, page events and token replies all pass through the two methods below.
        TokenResultListener mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String retJson) {
                TokenRet ret = null;
                try {
                    // hideLoginLoading sits inside the try, so if it throws, ret stays null and
                    // the reply is reported as a parse error even when the JSON was valid.
                    authHelper.hideLoginLoading();
                    ret = GsonHelper.getGson().fromJson(retJson, TokenRet.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike onTokenFailed, this path shows a toast and reports onFailed whether or
                // not the environment check has passed.
                if(ret == null){
                    ToastUtils.showSingleToast("数据解析错误");
                    if(listener != null)listener.onFailed("数据解析错误");
                    return;
                }
                // The self-check result only flips enabled and is never forwarded to the listener.
                if("600024".equals(ret.getCode())){ // 终端自检
                    KLog.i(TAG,"终端自检成功");

                    enabled = true;
                }
                else if("600001".equals(ret.getCode())){
                    KLog.i(TAG, "唤起授权也成功");
                }
                else if("600000".equals(ret.getCode())){ // 获取token成功
                    String token = ret.getToken();
                    KLog.i(TAG, "获取token成功");
                    if(listener != null) {
                        listener.onSuccess(token);
                    }
                }

            }

            // Failures reach the listener only while enabled is true: after a network change
            // enabled is false, so a failing check started by checkEnv stays silent, while a
            // failed token request after a passed check is reported.
            @Override
            public void onTokenFailed(String retJson) {
                KLog.i(TAG, retJson);
                TokenRet ret = null;
                try {
                    authHelper.hideLoginLoading();
                    ret =  GsonHelper.getGson().fromJson(retJson, TokenRet.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(ret == null){
                    if(listener != null && enabled)
                        listener.onFailed("数据解析错误");
                    return;
                }
                String msg = ret.getMsg() == null ? "" : ret.getMsg();
                KLog.i(TAG, ret.getCode() + ":" + msg);
                // Code 700000 is logged but never passed to onFailed; every other code is passed,
                // subject to enabled.
                if(!"700000".equals(ret.getCode())){
                    if(listener != null && enabled)
                        listener.onFailed(msg);
                }
            }
        };
        authHelper = PhoneNumberAuthHelper.getInstance(context, mTokenResultListener);
        authHelper.setAuthListener(mTokenResultListener);
        authHelper.getReporter().setLoggerEnable(true);
        // The SDK key is read from a string resource and set once here, ahead of any check or
        // token request this class makes.
        authHelper.setAuthSDKInfo(ResUtils.getStringResource(R.string.ali_onekey_login_secret));

        // Each connectivity broadcast clears enabled before rechecking, so isEnable reports false
        // from the change until a new check returns 600024; init itself never calls checkEnv.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                KLog.i(TAG, "net state change");
                enabled = false;

                checkEnv();
            }
        }, filter);
    }

    private static final String TAG = "MobileOneKeyLoginWrap";
    public boolean isEnable(){
        return enabled;
    }

    public void login(final Event listener){

        this.listener = listener;

        configureLoginPage();
        authHelper.getLoginToken(context, 3000);
    }
    public void quit(){
        try{
            // The listener is dropped first so callbacks arriving while or after the page closes
            // reach no one; any exception, including the one thrown when init never ran, is caught
            // and printed.
            this.listener = null;
            authHelper.quitLoginPage();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void configureBindPage(boolean hasSkip, String bindTips){


        int screenOrientation;

        // Only API level 26 gets SCREEN_ORIENTATION_BEHIND, which takes the orientation of the
        // activity beneath; every other level locks to sensor portrait, and the login page repeats
        // this choice.
        if(Build.VERSION.SDK_INT == 26){ // 8.0
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }else{
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // 配置全屏的授权页面UI
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setDialogBottom(true)
                .setLogBtnToastHidden(true) // 隐藏默认提示框
                .setScreenOrientation(screenOrientation);


        // Width and height are the screen's pixel size passed through px2dip, so the dialog covers
        // the whole screen.
        builder.setDialogWidth(ScreenUtils.px2dip(context, ScreenUtils.getScreenW(context)));
        builder.setDialogHeight(ScreenUtils.px2dip(context, ScreenUtils.getScreenH(context)));

        // The vertical offsets stack the slogan at 130, the number at 150, the button at 225 and
        // the switch link at 287. setLogBtnToastHidden is called twice in this chain, and the
        // later false is the value given last.
        authHelper.setAuthUIConfig(builder.setAuthPageActIn("","")
                .setAuthPageActOut("", "")
                .setPageBackgroundPath("white_selector")
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganOffsetY(130)
                .setSloganOffsetY_B(0)
                .setSloganTextColor(ResUtils.getColorResource(R.color.font_assist_1))
                .setSloganTextSize(14)
                .setNumFieldOffsetY(150)
                .setNumFieldOffsetY_B(0)
                .setNumberColor(ResUtils.getColorResource(R.color.font_main_1))
                .setNumberSize(34)
                .setLogBtnOffsetY(225)
                .setLogBtnOffsetY_B(0)
                .setLogBtnBackgroundPath("rectangle_red_coner_5")
                .setLogBtnHeight(44)
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(ResUtils.getColorResource(R.color.tv_white))
                .setLogBtnText("本机号码一键绑定")
                .setSwitchAccHidden(false)
                .setSwitchOffsetY(287)
                .setSwitchOffsetY_B(0)
                .setSwitchAccText("切换手机号")
                .setSwitchAccTextSize(14)
                .setSwitchAccTextColor(ResUtils.getColorResource(R.color.color_2765b9))
                .setPrivacyTextSize(12)
                .setPrivacyBefore("绑定即代表同意")
                .setPrivacyMargin(10)
                .setAppPrivacyOne("用户协议", "https://api.app.example/agreement/detail?id=1210535")
                .setAppPrivacyTwo("隐私政策", "https://api.app.example/agreement/detail?id=1209951")
                .setStatusBarColor(ResUtils.getColorResource(R.color.app_phone_status_bar))
                .setPrivacyOffsetY_B(30)
                .setCheckboxHidden(false)
                .setCheckedImgPath("sel_blue_check_small")
                .setLogBtnToastHidden(false)
                .create());


        // Only code 700001 is acted on, and it becomes onSwitchMobile; the listener is read at
        // click time, so the call goes to whoever last called bind or login.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                if("700001".equals(code)){
                    if(listener!= null)
                        listener.onSwitchMobile();
                }
            }
        });

        // Removing both registered configs first keeps the login page's header and its vg_bottom
        // bar off this page and stops headers from piling up across calls.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        AuthRegisterXmlConfig registerXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_one_key_bind_header, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Back and skip share one handler that calls quit, which clears the
                        // listener before closing, so leaving this way raises no callback.
                        View.OnClickListener quitListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                quit();
                            }
                        };

                        view.findViewById(R.id.iv_back).setOnClickListener(quitListener);
                        view.findViewById(R.id.tv_skip).setOnClickListener(quitListener);
                        view.findViewById(R.id.tv_skip).setVisibility(hasSkip? View.VISIBLE: View.GONE);
                        ((TextView)view.findViewById(R.id.tv_bind_tips)).setText(TextUtils.isEmpty(bindTips)?Config.bind_mobile_text:bindTips);
                    }
                }).build();

        authHelper.addAuthRegisterXmlConfig(registerXmlConfig);
    }

    /**
     * Builds the bottom-sheet login page: full screen width, a fixed height, a header with a close
     * button, and a bottom bar of other login choices.
     */
    private void configureLoginPage() {
        int screenOrientation;
        if(Build.VERSION.SDK_INT == 26){ // 8.0
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }else{
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // 配置授权页面UI
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setStatusBarColor(ResUtils.getColorResource(R.color.app_phone_status_bar))
                .setDialogBottom(true)
                .setLogBtnToastHidden(true) // 隐藏默认提示框
                .setScreenOrientation(screenOrientation);

        builder.setDialogWidth(ScreenUtils.px2dip(context, ScreenUtils.getScreenW(context)));
        // Unlike the bind page, the height is the constant 475 rather than the screen height, so
        // the offsets below, 40, 60 and 130, are laid out within it.
        builder.setDialogHeight(475);
        authHelper.setAuthUIConfig(builder.setAuthPageActIn("", "")
                .setAuthPageActOut("","")
                .setPageBackgroundPath("dialog_bg")
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganOffsetY(40)
                .setSloganOffsetY_B(0)
                .setSloganTextColor(ResUtils.getColorResource(R.color.font_assist_1))
                .setSloganTextSize(14)
                .setNumFieldOffsetY(60)
                .setNumFieldOffsetY_B(0)
                .setNumberColor(ResUtils.getColorResource(R.color.font_main_1))
                .setNumberSize(34)
                .setLogBtnOffsetY(130)
                .setLogBtnOffsetY_B(0)
                .setLogBtnBackgroundPath("rectangle_red_coner_5")
                .setLogBtnHeight(44)
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(ResUtils.getColorResource(R.color.tv_white))
                .setLogBtnText("本机号码一键登录")
                .setSwitchAccHidden(true)
                .setPrivacyOffsetY_B(15)
                .setPrivacyTextSize(12)
                .setPrivacyMargin(10)
                .setPrivacyBefore("登录即代表同意")
                .setAppPrivacyOne("用户协议", "https://api.app.example/agreement/detail?id=1210535")
                .setAppPrivacyTwo("隐私政策", "https://api.app.example/agreement/detail?id=1209951")
                .setCheckboxHidden(false)
                .setCheckedImgPath("sel_blue_check_small")
                .setLogBtnToastHidden(false)
                .create());
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        AuthRegisterXmlConfig registerXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_one_key_login_header, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View headerView) {
                        View.OnClickListener quitListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                quit();
                            }
                        };
                        headerView.findViewById(R.id.iv_close).setOnClickListener(quitListener);

                    }
                }).build();

        authHelper.addAuthRegisterXmlConfig(registerXmlConfig);

        // The BottomWrap is not kept in a field; the click listeners that ButterKnife attaches to
        // the inflated views hold it, so it lives as long as those views.
        View contentView = View.inflate(context, R.layout.layout_one_key_login_bottom, null);
        new BottomWrap(contentView);

        // The SDK-level click callback is left empty because taps are handled by the ButterKnife
        // listeners in BottomWrap.
        AuthRegisterViewConfig secondRegisteViewConfig = new AuthRegisterViewConfig.Builder().setView(contentView).setRootViewId(0).setCustomInterface(new CustomInterface() {
            @Override
            public void onClick(Context context) {
            }
        }).build();

        authHelper.addAuthRegistViewConfig("vg_bottom", secondRegisteViewConfig);

    }


    /**
     * Inner class, so its handlers read the outer listener and context at the moment they run
     * rather than when the bar was built.
     */
    class BottomWrap{

        @BindView(R.id.vg_login_third)
        ViewGroup vgLoginThird;
        @BindView(R.id.vg_login_huawei)
        ViewGroup vgLoginHuawei;

        @BindView(R.id.tv_tips_hw)
        TextView tvTipsHw;
        @BindView(R.id.tv_tips_qq)
        TextView tvTipsQq;
        @BindView(R.id.tv_tips_wx)
        TextView tvTipsWx;


        public BottomWrap(View view) {
            ButterKnife.bind(this, view);

            // A flag of 1 hides the third-party row with INVISIBLE, which keeps its space; any
            // other value shows it.
            if(Config.is_disable_third_login == 1){
                vgLoginThird.setVisibility(View.INVISIBLE);
            }else{
                vgLoginThird.setVisibility(View.VISIBLE);
            }
            // The stored tip must match one of three exact strings to reveal the WeChat, QQ or
            // Huawei badge; an empty or unmatched value leaves the badges as the layout sets them.
            String tipstring = SPUtils.getString(context, "KEY_LOGIN_TIPS", "");
            if(!TextUtils.isEmpty(tipstring)){
                if(tipstring.equals("提示：您上次使用微信登录")){
                    tvTipsWx.setVisibility(View.VISIBLE);
                }else if(tipstring.equals("提示：您上次使用QQ登录")){
                    tvTipsQq.setVisibility(View.VISIBLE);
                }else if(tipstring.equals("提示：您上次使用华为登录")){
                    tvTipsHw.setVisibility(View.VISIBLE);
                }
            }

            //只有华为手机使用
            if(!OSUtils.isHuawei()){
                vgLoginHuawei.setVisibility(View.GONE);
            }else{
                vgLoginHuawei.setVisibility(View.VISIBLE);
            }
        }


        @OnClick(R.id.tv_login_pwd)
        public void onLoginPwd(View view){
            // Taps after quit, or before any login or bind call, find listener null and are
            // dropped.
            if(listener == null)return;
            listener.onOhterLoginPwd();
        }

        @OnClick(R.id.tv_login_code)
        public void onLoginCode(View view){
            if(listener == null)return;
            listener.onOtherLoginCode();
        }

        @OnClick(R.id.iv_login_huawei)
        public void onLoginHw(View view){
            if(listener == null)return;
            listener.onOtherLoginHuawei();
        }
        @OnClick(R.id.iv_login_weixin)
        public void onLoginWx(View view){
            if(listener == null)return;
            listener.onOtherLoginWeixi();
        }
        @OnClick(R.id.iv_login_qq)
        public void onLoginQq(View view){
            if(listener == null)return;
            listener.onOtherLoginQq();
        }

    }

}
