/*
 * Runs the sign-in screen, where a user logs in with a mobile number plus a password or an SMS
 * code, or through WeChat or QQ. Taps are validated, the agreement checkbox is enforced through a
 * dialog that re-runs the tapped action, and requests go out through MainSubServer or HttpHelper
 * with callbacks. A third-party login may then need a mobile number bound, either through
 * MobileOneKeyLoginWrap or through BindMobileActivity. loginType is set when an attempt starts and
 * is read later by onLoginSuccess. buildContentView must run first, because it merges the launch
 * parameters into mPara and creates thirdPartyParams and bindResultWrap.
 */
package com.dalberix.dxw.uc.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.wrap.AccountBindResultWrap;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.app.device.DeviceReportManager;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LoginActivityStopEvent;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.ResetPwdAndLoginEvent;
import com.dalberix.dxw.base.event.login.WeChatCodeEvent;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.event.uc.RegisterSuccessEvent;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.base.net.asynchttp.MainSubServer;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.common.cookie.CookieBaseSubscribe;
import com.dalberix.dxw.common.cookie.CookieResponse;
import com.dalberix.dxw.common.login.MobileOneKeyLoginWrap;
import com.dalberix.dxw.pay.PlatformManager;
import com.dalberix.dxw.uc.bean.ResLoginBean;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.dxw.uc.utils.UserInfoCahceUtils;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.LogUtils;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.PatternUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
    public static final int LOGIN_REQUEST_CODE = 10003;
    /**
     * Computed once when the class loads, so every instance in the process shares the same random
     * tag. wxLogin sends it as the WeChat auth state, and weChatLoginCode accepts only codes that
     * carry it back.
     */
    public static final String WeChatState = LoginActivity.class.getSimpleName() + new SecureRandom().nextDouble();

    @BindView(R.id.img_title_back_login) ImageView imgBack;
    @BindView(R.id.cb_agreen) CheckBox cbAgreen;
    @BindView(R.id.tv_login_agreement) TextView tvLoginAgreement;
    @BindView(R.id.vg_pwd) ViewGroup vgPwd;
    @BindView(R.id.vg_code) ViewGroup vgCode;
    @BindView(R.id.edit_mobile) EditText edMobile;
    @BindView(R.id.iv_mobile_clear) ImageView ivMobileClear;
    @BindView(R.id.edit_password) EditText edPassword;
    @BindView(R.id.iv_pwd_clear) ImageView ivPwdClear;
    @BindView(R.id.edit_code) EditText edCode;
    @BindView(R.id.tv_get_code) TextView tvGetCode;
    @BindView(R.id.tv_login_type) TextView tvLoginType;
    @BindView(R.id.tv_login_tips) TextView tvLoginTips;
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.text_forget_pwd) TextView tvPwdRetrieve;
    @BindView(R.id.iv_login_weixin) ImageView ivLoginWeixin;
    @BindView(R.id.tv_tips_wx) TextView tvTipsWx;
    @BindView(R.id.iv_login_qq) ImageView ivLoginQq;
    @BindView(R.id.tv_tips_qq) TextView tvTipsQq;
    @BindView(R.id.line_login_pwd) View lineLoginPwd;
    @BindView(R.id.line_login_code) View lineLoginCode;
    @BindView(R.id.line_login_phone) View lineLoginPhone;

    private Handler handler = new Handler();

    /**
     * Holds the token returned by the SMS code request, and doLogin sends it with a code login; it
     * stays null until a code has been requested successfully.
     */
    private  String verifyToken;
    /**
     * Kept so that onDestroy can cancel the countdown; each successful code request replaces it.
     */
    private CountDownTimer codeTimer;
    /**
     * Being static, this value is shared by all instances and outlives the activity, but
     * buildContentView overwrites it from the launch parameters and the mode switch toggles it.
     */
    private static boolean isPwdLogin = true;                    // 默认为密码登陆

    /**
     * Created in buildContentView; bindMobileByToken uses it to handle a failed bind response, so
     * it must exist before any bind result comes back.
     */
    private AccountBindResultWrap bindResultWrap;

    /**
     * Saved under SP_USER_LOGON_NAME by onLoginSuccess; it is assigned only in checkMobile, and
     * only when that check fails.
     */
    private String lastMobile = "";

    /**
     * Reused across third-party attempts: each attempt clears it, refills it from mPara, adds its
     * own platform fields, then posts it.
     */
    private HashMap<String, String> thirdPartyParams;

    /**
     * doLogin, doQQLogin and wxLogin set it when an attempt starts, and onLoginSuccess turns it
     * into the stored hint; 3 is never assigned in this class.
     */
    private int loginType = 0; //0:手机号  1:qq  2：weixin  3:华为


    //  1、检查是否同意
    private boolean isAgreementChecked() {
        if (!cbAgreen.isChecked()) {
            return false;
        }
        return true;
    }

    //检测手机号
    private boolean checkMobile() {
        // The number is trimmed before the pattern check, which matches the trimmed value that
        // doLogin and onGetCodeClick send.
        String sMobile = edMobile.getText().toString().trim();
        if (!PatternUtils.isMobile(sMobile)) {
            showToast("请输入正确的手机号码");
            lastMobile = sMobile;
            return false;
        }
        return true;
    }

    //检测密码
    private boolean checkPassword() {
        // Only the trimmed length is checked, so a password made only of spaces is rejected, while
        // doLogin sends the untrimmed text.
        if (edPassword.getText().toString().trim().length() <= 0) {
            showToast("请输入登录密码");
            return false;
        }

        return true;
    }

    //检测验证码
    private boolean checkVerifyCode() {
        // An empty code is rejected before the digit check, so the two toasts never show together.
        String code = edCode.getText().toString();
        if (code.length() == 0) {
            showBlankToast("请输入手机验证码");
            return false;
        }

        if (!NumberUtils.checkAllDigits(code)) {
            showBlankToast("验证码必须为数字");
            return false;
        }

        return true;
    }

    /**
     * Ends every successful path: stores the hint that matches loginType and the remembered name,
     * posts LoginSuccEvent, reports device info and finishes the activity.
     */
    private void onLoginSuccess() {
        String sTips = "";
        switch (loginType){
            case 0:
                sTips = "提示：您上次使用手机号登录";
                break;
            case 1: //qq
                sTips = "提示：您上次使用QQ登录";
                break;
            case 2: //wei xin
                sTips = "提示：您上次使用微信登录";
                break;
            case 3:
                sTips = "提示：您上次使用华为登录";
                break;
            default:
                sTips = "";
                break;
        }
        // buildContentView compares this stored text word for word to choose which badge to show,
        // so changing the wording here also breaks that check.
        SPUtils.putString(this, "KEY_LOGIN_TIPS", sTips);
        SPUtils.putString(this, "SP_USER_LOGON_NAME", lastMobile);
        BusProvider.getInstance().post(new LoginSuccEvent());
        new DeviceReportManager(mContext).reportDeviceInfo();
        finish();
    }

    private void initAgreementText() {
        // The box starts ticked only when the config flag equals 1; otherwise the user must tick
        // it or accept the dialog.
        cbAgreen.setChecked(Config.is_agreement_auto_checked == 1);
        // The span texts and their click listeners are passed as two lists in the same order, so
        // the nth text and the nth listener belong together.
        List<String> sSpanTexts = new ArrayList<>();
        sSpanTexts.add("用户协议");
        sSpanTexts.add("隐私政策");
        View.OnClickListener privateListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitchCenter.switchToWeb(mContext,"https://api.app.example/agreement/detail?id=1210535");
            }
        };
        View.OnClickListener userListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitchCenter.switchToWeb(mContext, "https://api.app.example/agreement/detail?id=1209951");
            }
        };

        List<View.OnClickListener> sSpanClicks = new ArrayList();
        sSpanClicks.add(privateListener);
        sSpanClicks.add(userListener);
        tvLoginAgreement.setText(SpanUtils.clickSpan(tvLoginAgreement.getText().toString(), ResUtils.getColorResource(R.color.color_2765b9), sSpanTexts, sSpanClicks));
        // A LinkMovementMethod is needed for clickable spans in a TextView to receive taps at all.
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The parameter hides the static field of the same name; onLoginClick passes the current mode
     * in explicitly.
     */
    private void doLogin(final boolean isPwdLogin) {
        String mobile = edMobile.getText().toString().trim();
        String password = edPassword.getText().toString();
        String codeStr = edCode.getText().toString().trim();
        // The current time in milliseconds, sent as text with either request.
        String timestamp = System.currentTimeMillis() + "";

        // 成功回调
        ResCallback callback = new ResCallback<ResLoginBean>(this, new CookieResponse<ResLoginBean> () {
            @Override
            public void onRender(int statusCode, ResBean<ResLoginBean> resBaen) {
                super.onRender(statusCode, resBaen);
                // Non-success results do nothing here; errors come through the failure callback
                // below.
                if (resBaen.isSuccess()) {
                    ResLoginBean loginBean = resBaen.getData();
                    // onLoginSuccess writes this key again from loginType right after, so the
                    // final stored value comes from loginType.
                    SPUtils.putString(getContext(), "KEY_LOGIN_TIPS", "提示：您上次使用手机号登录");
                    if (loginBean != null) {
                        loginBean.process();
                        UserInfoCahceUtils.cacheMobile(getContext(), loginBean.getUinfo_mobile());
                    }
                    onLoginSuccess();
                }
            }
        });

        // 失败回调
        callback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int statusCode, String msg, Object data, String errCode, String errCodeStr, Throwable e) {
                // This one error code string gets a fixed refusal message, and every other failure
                // shows the server's message.
                if ("90012".equals(errCodeStr)) {
                    showToast("您的账号被拒绝登录");
                } else {
                    showToast(msg);
                }

            }
        });

        // Both requests carry mPara, the parameters the activity was launched with; only the code
        // login also sends verifyToken.
        if (isPwdLogin) {
            MainSubServer.reqLoginPwd(getContext(), mobile, timestamp, password, mPara, callback);
        } else {
            MainSubServer.reqLoginCode(getContext(), mobile, timestamp, codeStr, verifyToken, mPara, callback);
        }
        // Set once the request has been dispatched, so that the success callback records a mobile
        // login.
        loginType = 0;
    }

    /**
     * access_token is put first and the caller's map is merged after, so a key with the same name
     * in paramMap overrides the token.
     */
    private void bindMobileByToken(Map<String, String> paramMap, final String aToken, final boolean isFinish) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("access_token", aToken);
        if (paramMap != null) {
            paramsMap.putAll(paramMap);
        }

        HttpHelper.getInstance().bindMobile(paramsMap, new CookieBaseSubscribe<BindResultData>(this, false) {
            @Override
            public void onSuccess(ResBean<BindResultData> resBaen) {
                super.onSuccess(resBaen);
                // Failed binds are passed to bindResultWrap, whose merge-success event can still
                // complete the login.
                if (!resBaen.isSuccess()) {
                    bindResultWrap.proccessResult(resBaen);
                } else {
                    BindResultData bindResultBean = resBaen.getData();
                    UserInfoCahceUtils.cacheMobile(getContext(), bindResultBean.mobile);
                    // isFinish is the forced-bind flag; in the prompt path handleLoginBean has
                    // already called onLoginSuccess before binding.
                    if (isFinish) {
                        onLoginSuccess();
                    }
                }
            }
        });
    }

    /**
     * A ret of 0 is taken as success; other values are ignored silently, and a missing field only
     * prints the exception.
     */
    private void handleQqLoginResult(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("ret") == 0) {
                loginWithOpenId(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the next step after a third-party login. Already bound: cache the mobile and finish.
     * Not bound and one-key unavailable: open BindMobileActivity. Otherwise bind through the
     * one-key flow. Example: unbound, one-key disabled and binding not forced, so the bind screen
     * opens and this screen finishes at once.
     */
    private void handleLoginBean(final ResLoginBean loginBean) {
        if (loginBean.isBinded()) {
            UserInfoCahceUtils.cacheMobile(getContext(), loginBean.getUinfo_mobile());
            onLoginSuccess();
        } else {
            if (!MobileOneKeyLoginWrap.getInstance().isEnable()) {
                if (loginBean.bind_param == null) {
                    loginBean.bind_param = new HashMap<>();
                }

                // The launch parameters are merged into the server's bind parameters so that the
                // bind screen receives both.
                loginBean.bind_param.putAll(mPara);
                // When binding is forced this screen stays open, and it finishes later through the
                // BindMobileSuccessEvent handler.
                if (loginBean.isBindForce()) {
                    BindMobileActivity.actionStart(loginBean.bind_param, false);
                } else {
                    BindMobileActivity.actionStart(loginBean.bind_param, true);
                    onLoginSuccess();
                }
            } else {
                // The token path binds in the background through bindMobileByToken, and the switch
                // path falls back to the manual bind screen.
                MobileOneKeyLoginWrap.SimpleEventAdapter adapter = new MobileOneKeyLoginWrap.SimpleEventAdapter() {
                    @Override
                    public void onSuccess(String token) {
                        bindMobileByToken(loginBean.bind_param, token, loginBean.isBindForce());
                    }

                    @Override
                    public void onSwitchMobile() {
                        BindMobileActivity.actionStart(loginBean.bind_param, !loginBean.isBindForce());
                    }
                };

                // When the prompt flag is set, binding is started and the screen finishes without
                // waiting for it.
                if (loginBean.isBindPromt()) {
                    MobileOneKeyLoginWrap.getInstance().bind(true, adapter);
                    onLoginSuccess();
                } else {
                    MobileOneKeyLoginWrap.getInstance().bind(false, adapter);
                }
            }
        }
    }

    /**
     * On accept the checkbox is ticked before the listener runs, so a caller that re-checks the
     * agreement passes the second time; the reject button has no listener.
     */
    private void showAgreementDialog(final SuccessOperateListener listener) {

        List<String> sSpanTexts = new ArrayList<>();
        sSpanTexts.add("《用户协议》");
        sSpanTexts.add("《隐私政策》");
        View.OnClickListener privateListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitchCenter.switchToWeb(mContext,"https://api.app.example/agreement/detail?id=1210535");
            }
        };
        View.OnClickListener userListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitchCenter.switchToWeb(mContext, "https://api.app.example/agreement/detail?id=1209951");
            }
        };

        List<View.OnClickListener> sSpanClicks = new ArrayList();
        sSpanClicks.add(privateListener);
        sSpanClicks.add(userListener);
        // Same two-list pairing as initAgreementText, applied to the dialog body text instead of
        // the checkbox label.
        final SpannableStringBuilder oContent = SpanUtils.clickSpan("登录前，请确认并同意短线王《用户协议》和《隐私政策》",
                ResUtils.getColorResource(R.color.color_2765b9), sSpanTexts, sSpanClicks);

        DialogUtils.showCommonDialog(getContext(), "温馨提示", oContent, "同意并登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbAgreen.setChecked(true);
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        },  "不同意", null,true);
    }

    /**
     * Validates the number, requests a code and, on success, stores the token and starts a 60 s
     * countdown that ticks each second. Example: with 42,300 ms left the label reads 42s后获取,
     * because the integer division drops the remainder.
     */
    private void onGetCodeClick() {
        if (!checkMobile()) {
            return;
        }

        requestGetVCode(edMobile.getText().toString().trim(), new OperateListener<String>() {
            @Override
            public void onSuccess(String verifyToken) {
                LoginActivity.this.verifyToken = verifyToken;
                codeTimer = new CountDownTimer(60000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // CountDownTimer fires its first tick right after start, so the button is
                        // disabled almost at once and stays disabled until onFinish.
                        tvGetCode.setClickable(false);
                        tvGetCode.setText(millisUntilFinished / 1000 + "s后获取");
                        tvGetCode.setTextColor(getResources().getColor(R.color.font_assist_1));
                    }

                    @Override
                    public void onFinish() {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_2765b9));
                    }
                }.start();
            }

            @Override
            public void onError(String msg) {
                showBlankToast(msg);
            }
        });
    }

    /**
     * Checks run in order: keyboard hidden, then number, then password or code, then agreement. If
     * the agreement is not ticked, accepting the dialog ticks the box and calls this method again,
     * which then passes every check and logs in.
     */
    private void onLoginClick() {
        hideSoftInputKeyboard();
        if (!checkMobile()) {       // 检测手机号码
            return;
        }

        if (isPwdLogin) {
            if (!checkPassword()) {
                return;
            }

            if (!isAgreementChecked()) {
                showAgreementDialog(new SuccessOperateListener() {
                    @Override
                    public void onSuccess(Object data) {
                        onLoginClick();
                    }
                });

                return;
            }


            doLogin(true);
        } else {
            if (!checkVerifyCode()) {
                return;
            }

            if (!isAgreementChecked()) {
                showAgreementDialog(new SuccessOperateListener() {
                    @Override
                    public void onSuccess(Object data) {
                        onLoginClick();
                    }
                });

                return;
            }

            doLogin(false);
        }
    }

    /**
     * Convenience overload with no extra launch parameters.
     */
    public static void actionStart(boolean isPwdLogin) {
        actionStart(null, isPwdLogin);
    }

    /**
     * Shows the field group and divider for the current mode; the switch label always names the
     * other mode.
     */
    private void updateLoginTypeView() {
        if (isPwdLogin) {
            vgCode.setVisibility(View.GONE);
            lineLoginCode.setVisibility(View.GONE);
            vgPwd.setVisibility(View.VISIBLE);
            lineLoginPwd.setVisibility(View.VISIBLE);
            tvLoginType.setText("验证码登录");
            tvLoginTips.setVisibility(View.INVISIBLE);
        } else {
            vgCode.setVisibility(View.VISIBLE);
            lineLoginCode.setVisibility(View.VISIBLE);
            vgPwd.setVisibility(View.GONE);
            lineLoginPwd.setVisibility(View.GONE);
            tvLoginType.setText("密码登录");
            tvLoginTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds platform 2 with the QQ open id and access token. getString throws JSONException if
     * either field is absent, which handleQqLoginResult catches. If either value is empty nothing
     * is posted.
     */
    private void loginWithOpenId(JSONObject uiObj) throws JSONException{
        thirdPartyParams.clear();
        thirdPartyParams.putAll(mPara);
        thirdPartyParams.put("platform", "2");
        String openID = uiObj.getString("openid");
        String access_token = uiObj.getString("access_token");
        if ((!TextUtils.isEmpty(openID)) && (!TextUtils.isEmpty(access_token))) {
            thirdPartyParams.put("open_id", openID);
            thirdPartyParams.put("access_token",access_token);
            postThirdPartyLogin();
        }
    }

    /**
     * Adds the app version and posts the parameters; the result goes to sendResultToView. The map
     * is logged whether or not it was sent.
     */
    private void postThirdPartyLogin() {
        if (null != thirdPartyParams && thirdPartyParams.size()>0){
            thirdPartyParams.put("appversion", DxwApp.instance().getVersionName());
            HttpHelper.getInstance().postThirdPartyLoginMsg(thirdPartyParams, new CookieBaseSubscribe<ResLoginBean>(this, false) {
                @Override
                public void onSuccess(ResBean<ResLoginBean> resBaen) {
                    super.onSuccess(resBaen);
                    sendResultToView(resBaen, thirdPartyParams);
                }
            });
        }
        MapUtils.logMapParams(thirdPartyParams);
    }

    /**
     * WeChat sends only the authorization code with platform 1, and the server exchanges it.
     */
    private void loginWithWeChatCode(String code) {
        thirdPartyParams.clear();
        thirdPartyParams.putAll(mPara);
        thirdPartyParams.put("code", code);                      //微信
        thirdPartyParams.put("platform", "1");
        postThirdPartyLogin();
    }

    /**
     * Completes the forced-bind path, where BindMobileActivity was opened without finishing this
     * screen.
     */
    @Subscribe
    public void bindMobileSuccess(BindMobileSuccessEvent event) {
        onLoginSuccess();
    }

    @Override
    protected void buildContentView() {
        // Must come first, because the mode flag, every request and the bind parameters read
        // mPara.
        mergePara(getTransMapFromIntent());

        // Read before anything else on the screen is set up; this is the hint text that
        // onLoginSuccess wrote last time.
        String loginTips = SPUtils.getString(getContext(), "KEY_LOGIN_TIPS", "");
        // Created here, so the QQ and WeChat handlers work only after buildContentView has run.
        thirdPartyParams = new HashMap<>();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // edMobile
        edMobile.setHint(SpanUtils.rightSize("", "请输入手机号", 0.7f));
        edMobile.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s)) {
                    ivMobileClear.setVisibility(View.INVISIBLE);
                } else {
                    ivMobileClear.setVisibility(View.VISIBLE);
                }
            }
        });

        ivMobileClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edMobile.setText("");
            }
        });
        // The concatenation turns a null value into the text "null" instead of passing null on; a
        // stored number is prefilled only when it matches the mobile pattern.
        String mobile = SPUtils.getString(this, "MOBILE");
        if (PatternUtils.isMobile("" + mobile)) {
            edMobile.setText("" + mobile);

        } else {
            edMobile.setText("");
        }

        // edPassword
        edPassword.setHint(SpanUtils.rightSize("", "请输入密码", 1.0f));
        edPassword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s)) {
                    ivPwdClear.setVisibility(View.INVISIBLE);
                } else {
                    ivPwdClear.setVisibility(View.VISIBLE);
                }
            }
        });

        ivPwdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edPassword.setText("");
            }
        });

        edCode.setHint(SpanUtils.rightSize("", "请输入6位数验证码", 0.7f));

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGetCodeClick();
            }
        });

        tvLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared static flag, so the next login click uses the other mode.
                isPwdLogin = !isPwdLogin;
                updateLoginTypeView();
            }
        });

        // Any value other than the exact text "true", including a missing key, selects code login;
        // it must be set before updateLoginTypeView.
        isPwdLogin = "true".equals(mPara.get("KeyIsLoginPwd"));
        updateLoginTypeView();

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLoginClick();
            }
        });

        tvPwdRetrieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.activitySwitchWithMap(ForgetPwdActivity.class, mPara);
            }
        });

        ivLoginWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the dialog is accepted, performClick runs this listener again, and the
                // now-ticked box lets it report and start WeChat auth.
                if (!isAgreementChecked()) {
                    showAgreementDialog(new SuccessOperateListener() {
                        @Override
                        public void onSuccess(Object data) {
                            ivLoginWeixin.performClick();
                        }
                    });

                    return;
                }

                reportClickEvent("click_weixin_denglu");
                wxLogin();
            }
        });

        ivLoginQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reported on every pass, including one that only opens the agreement dialog and
                // the repeat pass made by performClick.
                reportClickEvent("click_qq_denglu");
                if (!isAgreementChecked()) {
                    showAgreementDialog(new SuccessOperateListener() {
                        @Override
                        public void onSuccess(Object data) {
                            ivLoginQq.performClick();
                        }
                    });

                    return;
                }

                doQQLogin();
            }
        });
        // Only the WeChat and QQ hints show a badge; the mobile and other hints show nothing.
        if (!TextUtils.isEmpty(loginTips)) {
            if (loginTips.equals("提示：您上次使用微信登录")) {
                tvTipsWx.setVisibility(View.VISIBLE);
            } else if (loginTips.equals("提示：您上次使用QQ登录")) {
                tvTipsQq.setVisibility(View.VISIBLE);
            }
        }
        // A merge after a failed bind is treated as a completed login.
        bindResultWrap = new AccountBindResultWrap(this, new AccountBindResultWrap.Event() {
            @Override
            public void onMergeSuccess() {
                onLoginSuccess();
            }
        });

        initAgreementText();
    }


    /**
     * Hides the keyboard for the mobile and password fields; any exception is only logged.
     */
    public void closeInputMethod(Activity ctx) {
        try {
            InputMethodManager m = (InputMethodManager) ctx .getSystemService(Context.INPUT_METHOD_SERVICE);
            m.hideSoftInputFromWindow(edMobile.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            m.hideSoftInputFromWindow(edPassword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            LogUtils.d("", "关闭输入法异常");
        }
    }

    /**
     * Starts QQ auth only when the Tencent session is not valid, and loginType is set only in that
     * case; with a valid session the tap does nothing.
     */
    public void doQQLogin() {
        if (!PlatformManager.getInstance().getTencentApi().isSessionValid()){
            qqLogin(new OperateListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    handleQqLoginResult(jsonObject);
                }

                @Override
                public void onError(String errorMsg) {
                    showBlankToast(errorMsg);
                }
            });

            loginType = 1;
        }
    }

    @Override
    public String getPVUrl() {
        // The page path this screen reports for page views.
        return "/dl";
    }

    @Override
    protected void initViewData() {
        // Puts the cursor in the mobile field when the screen opens.
        edMobile.setFocusable(true);
        edMobile.setFocusableInTouchMode(true);
        edMobile.requestFocus();
    }

    @Override
    public void onClick(View view) {
        // Handles only the back image's id, closing the keyboard before finishing; every other id
        // is ignored.
        switch (view.getId()) {
            case R.id.img_title_back_login:
                closeInputMethod(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that ticks stop touching the code button once the activity is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Posted on every stop, not only when the activity finishes.
        BusProvider.getInstance().post(new LoginActivityStopEvent());
    }

    @Subscribe
    public void registerSuccess(RegisterSuccessEvent event) {
        // Finishes without onLoginSuccess, so no hint or name is stored for this path.
        finish();
    }

    /**
     * Requests a code for the login purpose with a progress indicator. The response data is cast
     * to String and passed on as the verify token, failures pass the server message on, and a
     * cancel does nothing.
     */
    public void requestGetVCode(String mobile, final OperateListener<String> listener) {
        ResCallback callback = new ResCallback<String>(this, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int statusCode, ResBean oResBean) {
                String data = (String)oResBean.getData();
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

        callback.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int statusCode, String msg, Object data, String errCode, String errCodeStr, Throwable e) {
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });

        callback.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int statusCode) {

            }
        });

        callback.setShowProgress(true);
        MainSubServer.requestGetVCode(this, mobile, "login", callback);
    }

    @Subscribe
    public void resetAndLoginSuccess(ResetPwdAndLoginEvent event) {
        // A password reset that also logs in completes this screen like any other success.
        onLoginSuccess();
    }

    public void sendResultToView(ResBean<ResLoginBean> resBaen, Map<String, String> map){
        try {
            // If data is null, process() throws and the catch below only prints it; a failed
            // response shows the server message.
            if (resBaen.isSuccess()) {
                ResLoginBean loginBean = resBaen.getData();
                loginBean.process();
                handleLoginBean(loginBean);
            } else {
                showBlankToast(resBaen.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int setContentLayout() {
        // The layout holding every view bound by the fields above.
        return R.layout.activity_login;
    }


    @Subscribe
    public void weChatLoginCode(WeChatCodeEvent weChatCodeEvent) {
        // Ignores null events and codes from other requests by comparing the tag with WeChatState.
        if (weChatCodeEvent == null || !WeChatState.equals(weChatCodeEvent.getTag())) {
            return;
        }
        // Only status 0 continues to the server login; every other status is dropped without a
        // message.
        if (weChatCodeEvent.getStatus() == 0){
            loginWithWeChatCode(weChatCodeEvent.getCode());
        }
    }

    /**
     * Sends the auth request with the userinfo scope and the state tag; the code returns later as
     * a WeChatCodeEvent.
     */
    public void wxLogin(){
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WeChatState;
        PlatformManager.getInstance().getIwxApi().sendReq(req);
        // Set when the request is sent, so a later success records a WeChat login.
        loginType = 2;
    }


    public static void actionStart(Map<String, String> paramMap, boolean isPwdLogin) {
        Map<String, String> paramsMap= new HashMap<>();
        // The mode flag goes in first, so a KeyIsLoginPwd entry in paramMap overrides the
        // isPwdLogin argument.
        paramsMap.put("KeyIsLoginPwd", isPwdLogin ? "true" : "false");
        if (paramMap != null) {
            paramsMap.putAll(paramMap);
        }

        ActivitySwitchCenter.activitySwitchWithMap(LoginActivity.class, paramsMap);
    }
}
