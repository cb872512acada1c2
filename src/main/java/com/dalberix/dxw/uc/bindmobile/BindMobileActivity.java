/*
 * Screen that either binds a new mobile number or verifies the one already bound, chosen by the
 * KeyRequestType extra. actionStart packs every option into a string map, and buildContentView
 * reads it back into mPara through mergePara before it sets up navigation, inputs and agreement
 * links. Tapping get-code calls requestGetVCode, which stores the returned randKey and starts a
 * 60-second countdown. Submit checks the number and code, writes them with rand_key and other
 * fields into mPara, and posts that map to the bind or verify endpoint. Success posts a bus event
 * and finishes; a failed bind response goes to AccountBindResultWrap, whose merge success ends the
 * screen the same way.
 */
package com.dalberix.dxw.uc.bindmobile;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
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
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.event.uc.VerifyMobileSuccessEvent;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.base.net.asynchttp.MainSubServer;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.net.uc.UcNetModel;
import com.dalberix.dxw.common.cookie.CookieBaseSubscribe;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.dxw.uc.utils.UserInfoCahceUtils;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.PatternUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定手机号，或验证已绑定的手机号
 */

public class BindMobileActivity extends BaseActivity {

    /**
     * Value of KeyRequestType; any non-empty value other than TypeBind selects verify mode in both
     * setupInputViews and the submit handler.
     */
    public static final String TypeVerity = "1";
    public static final String TypeBind = "0";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_bind_title)
    TextView tvBindTitle;
    @BindView(R.id.tv_bind_tips)
    TextView tvBindTips;
    @BindView(R.id.et_mobile)
    EditText etMobile; // 手机号
    @BindView(R.id.iv_mobile_clear)
    ImageView ivMobileClear; // 清空手机号
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode; // 验证码
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.vg_agreen)
    ViewGroup vgAgreen;
    @BindView(R.id.cb_agreen)
    CheckBox cbAgreen; // 登录协议
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;

    @BindView(R.id.tv_custom)
    TextView tvCustom; // 联系客服

    /**
     * Key returned by the code request and sent as rand_key on submit; it stays empty if no code
     * was fetched on this screen.
     */
    private String randKey = ""; // 用来存随机验证码
    /**
     * When false, the back arrow is hidden and onKeyDown consumes the back key; it turns false
     * only when KeyIsCloseable is exactly "false".
     */
    private boolean closeable = true; // 默认可以关闭，与物理键返回保持一致
    /**
     * Guards the get-code button. It is set when a request starts and cleared on failure, on
     * cancel, or when the countdown ends, so no second request starts while one is pending or
     * counting down.
     */
    private boolean codeRequesting;
    private AccountBindResultWrap accountBindResult;
    private String requestType = TypeBind;
    /**
     * Latest countdown; onDestroy cancels it so its ticks don't touch views after the screen is
     * gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * Bind mode, closeable, default tips; needSkip decides whether the skip link shows.
     */
    public static void actionStart(boolean needSkip) {
        actionStart(null, needSkip, true, null);
    }

    public static void actionStart(Map<String, String> extraMap, boolean needSkip) {
        actionStart(extraMap, needSkip, true, null);
    }

    public static void actionStart(boolean needSkip, boolean closeable, String tips) {
        actionStart(null, needSkip, closeable, tips);
    }

    public static void actionStart(Map<String, String> extraMap, boolean needSkip, boolean closeable, String tips) {
        actionStart(extraMap, needSkip, closeable, tips, null, TypeBind, null);
    }

    /**
     * Every option is stored as a string extra. Booleans become "true" or "false", and null or
     * empty tips, title and mobile become "", so the reading side compares strings instead of
     * parsing them. Caller extras are copied first, so these fixed keys overwrite any of the same
     * name.
     */
    public static void actionStart(Map<String, String> extraMap, boolean needSkip, boolean closeable, String tips, String title, String type, String mobile) {
        Map<String, String> extra = new HashMap<>();
        if (extraMap != null) {
            extra.putAll(extraMap);
        }
        extra.put("KeyIsSkiped", needSkip ? "true" : "false");
        extra.put("KeyIsCloseable", closeable ? "true" : "false");
        extra.put("KeyBindTips", TextUtils.isEmpty(tips) ? "" : tips);
        extra.put("KeyBindTitle", TextUtils.isEmpty(title) ? "" : title);
        extra.put("KeyMobile", TextUtils.isEmpty(mobile) ? "" : mobile);
        extra.put("KeyRequestType", "" + type);
        ActivitySwitchCenter.activitySwitchWithMap(BindMobileActivity.class, extra);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void buildContentView() {
        // Must run first: every setup step below reads its options from mPara.
        mergePara(getTransMapFromIntent());
        setupNavigation();
        setupInputViews();
        setupAgreementLinks();
        // Takes failed bind responses; when its merge flow succeeds, the screen posts the same
        // event and closes as on a direct bind success.
        accountBindResult = new AccountBindResultWrap(this, new AccountBindResultWrap.Event() {
            @Override
            public void onMergeSuccess() {
                BindMobileSuccessEvent event = new BindMobileSuccessEvent();
                BusProvider.getInstance().post(event);
                hideSoftInputKeyboard();
                finish();
            }
        });
    }

    /**
     * 设置用户条款与隐私权政策
     */
    private void setupAgreementLinks() {
        // Phrases and listeners are matched by position, so both lists must keep the same order.
        List<String> agreement = new ArrayList<>();
        agreement.add("用户协议");
        agreement.add("隐私政策");
        View.OnClickListener clickUserAgreement = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToWeb(mContext, "https://api.app.example/agreement/detail?id=1210535");
            }
        };
        View.OnClickListener clickPrivacy = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToWeb(mContext, "https://api.app.example/agreement/detail?id=1209951");
            }
        };
        List<View.OnClickListener> clicks = new ArrayList<>();
        clicks.add(clickUserAgreement);
        clicks.add(clickPrivacy);
        // The layout's own text is reused, and the two phrases in it are coloured and made
        // clickable; the LinkMovementMethod set below is what lets those spans receive taps.
        tvLoginAgreement.setText(SpanUtils.clickSpan(tvLoginAgreement.getText().toString(), ResUtils.getColorResource(R.color.color_2765b9), agreement, clicks));
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance()); // 设置响应
    }

    /**
     * 绑定手机号码
     */
    private void setupInputViews() {
        // A missing or empty type falls back to bind mode.
        String type = mPara.get("KeyRequestType");
        String mobile = mPara.get("KeyMobile");
        if (TextUtils.isEmpty(type)) {
            requestType = TypeBind;
        } else {
            requestType = type;
        }
        // Sent with the code request to tell the server which flow the code is for; verify mode
        // switches it below.
        String getCodeTag = "otherlogin"; // 新绑定手机的类型
        etMobile.setHint(SpanUtils.rightSize("", "输入手机号", 0.7f));
        // Verify mode locks the field to the passed number and hides the clear icon and agreement
        // row. It also pre-checks the box, so the agreement check on submit passes.
        if (!requestType.equals(TypeBind)) { // 验证已绑定的号码
            etMobile.setText(mobile);
            etMobile.setEnabled(false);
            ivMobileClear.setVisibility(View.INVISIBLE);
            cbAgreen.setChecked(true);
            btSubmit.setText("下一步");
            vgAgreen.setVisibility(View.GONE);
            getCodeTag = "update_mobile";
        } else { // for bind mobile
            // The clear icon shows only while the field has text.
            etMobile.addTextChangedListener(new BaseTextWatcher() {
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
                public void onClick(View v) {
                    etMobile.setText("");
                }
            });
        }
        etCode.setHint(SpanUtils.rightSize("", "获取验证码", 0.7f));
        // Copied to a final local so the anonymous listener can capture it.
        final String finalGetCodeTag = getCodeTag;
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while a request or countdown is running; checkMobile shows its own
                // toast for a bad number.
                if (codeRequesting == false && checkMobile()) {
                    String mobileNumber = etMobile.getText().toString().trim();
                    requestGetVCode(mobileNumber, finalGetCodeTag);
                }
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断协议，判断是否填写验证码
                if (checkMobile() && checkCode()) {
                    // The agreement is checked only after the number and code pass, so input
                    // errors are reported first.
                    if (cbAgreen.isChecked() == false) {
                        showBlankToast("绑定手机号需勾选下面的隐私协议");
                        return;
                    }
                    String mobile = etMobile.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    // Keeps rand_key non-null in the request map.
                    randKey = randKey == null ? "" : randKey;
                    // These fields go into mPara itself, which still holds the Key* launch extras,
                    // and the whole map is sent as request parameters.
                    mPara.put("mobile", mobile);
                    mPara.put("agreement", "on");
                    mPara.put("rand_key", randKey);
                    mPara.put("from_product", "dxw"); // 需添加来源
                    // Verify mode sends the code as verify_code to the verify endpoint; bind mode
                    // sends it as mbcode to the bind endpoint.
                    if (!TypeBind.equals(requestType)) { // 验证手机号码
                        mPara.put("verify_code", code);
                        requestVerifyMobile();
                    } else { // 绑定手机号码
                        mPara.put("mbcode", code);
                        requestBindMobile();
                    }
                }
            }
        });
        // Only the phrase 请联系客服 is coloured, but the whole view takes the tap.
        tvCustom.setText(SpanUtils.keyColor("无法验证？请联系客服", "请联系客服", ColorUtils.parseColor("#4e86e2")));
        tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(Config.custom);
            }
        });
    }

    /**
     * Applies the launch flags. The back arrow follows closeable, and the skip link shows only
     * when KeyIsSkiped is "true". Tips fall back to Config.bind_mobile_text, and the title keeps
     * its layout text when none is passed.
     */
    private void setupNavigation() {
        String closeable = mPara.get("KeyIsCloseable");
        if ("false".equals(closeable)) {
            this.closeable = false;
        }
        ivBack.setVisibility(this.closeable ? View.VISIBLE : View.GONE);
        String skiped = mPara.get("KeyIsSkiped");
        if ("true".equals(skiped)) {
            tvSkip.setVisibility(View.VISIBLE);
        } else {
            tvSkip.setVisibility(View.GONE);
        }
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String bindTips = mPara.get("KeyBindTips");
        tvBindTips.setText(TextUtils.isEmpty(bindTips) ? Config.bind_mobile_text : bindTips);
        String bindTitle = mPara.get("KeyBindTitle");
        if (!TextUtils.isEmpty(bindTitle)) {
            tvBindTitle.setText(bindTitle);
        }
        // Back and skip both hide the keyboard before finishing.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInputMethod();
                finish();
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInputMethod();
                finish();
            }
        });
    }

    // ----------------------------> 绑定用户手机号码 -------------------------------------------//

    private boolean checkMobile() {
        // Empty or non-matching input fails with a toast. The number is trimmed before the pattern
        // check, the same way it is trimmed before being sent.
        String phone = etMobile.getText().toString().trim();
        boolean matchesMobile = !TextUtils.isEmpty(phone) && PatternUtils.isMobile(phone);
        if (!matchesMobile) {
            showBlankToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * An empty code and a non-digit code each get their own toast, and the empty check comes
     * first.
     */
    private boolean checkCode() {
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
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
     * 绑定手机号，成功后缓存手机号
     */
    private void requestBindMobile() {
        // Any unsuccessful response is handed to accountBindResult rather than shown here. On
        // success, the cached mobile comes from the server data after process(), not from the
        // input field.
        CookieBaseSubscribe<BindResultData> baseSubscriber = new CookieBaseSubscribe<BindResultData>(this, false) {
            @Override
            public void onSuccess(ResBean<BindResultData> resBean) {
                super.onSuccess(resBean);
                if (resBean.isSuccess() == false) {
                    accountBindResult.proccessResult(resBean);
                    return;
                }
                BindResultData data = resBean.getData();
                data.process();
                UserInfoCahceUtils.cacheMobile(BindMobileActivity.this.getContext(), data.mobile);
                BindMobileSuccessEvent event = new BindMobileSuccessEvent();
                BusProvider.getInstance().post(event);
                hideSoftInputKeyboard();
                finish();
            }
        };
        HttpHelper.getInstance().bindMobile(mPara, baseSubscriber);
    }

    private void requestVerifyMobile() {
        // On success it toasts, posts VerifyMobileSuccessEvent and closes. Otherwise it shows the
        // server message and stays open for another try.
        BaseSubscriber<ResBean> baseSubscriber = new BaseSubscriber<ResBean>(this, true) {
            @Override
            public void onSuccess(ResBean resBean) {
                if (resBean.isSuccess()) {
                    showBlankToast("验证成功");
                    VerifyMobileSuccessEvent event = new VerifyMobileSuccessEvent();
                    BusProvider.getInstance().post(event);
                    hideSoftInputKeyboard();
                    finish();
                } else {
                    showBlankToast(resBean.getMsg());
                }
            }
        };
        UcNetModel.postVerifyMobile(mPara, baseSubscriber);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish can't update views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Hides the keyboard for both input fields; any error is ignored, so finishing the screen
     * still goes ahead.
     */
    public void closeInputMethod() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etMobile.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(etCode.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ee) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In the closeable case every key gets default handling.
        if (closeable) {
            return super.onKeyDown(keyCode, event);
        }
        // When not closeable, only the back key is consumed, so the screen can't be left that way;
        // other keys still get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 获取验证码的网络请求
     *
     * @param mb_number
     */
    public void requestGetVCode(String mb_number, String mTag) {
        // Set before the call so repeat taps are ignored until a callback clears it.
        codeRequesting = true;
        ResCallback<String> subscriber = new ResCallback<String>(this, new ResCallback.ResponseSuccess<String>() {
            @Override
            public void onRender(int flag, ResBean<String> bean) {
                // After a successful request, the button stays unclickable and codeRequesting
                // stays true for the whole countdown.
                tvGetCode.setClickable(false);
                randKey = bean.getData();
                // Runs 60000 ms in 1000 ms ticks. The label is seconds left with the remainder
                // dropped, for example 42300 ms shows 42s后获取. onFinish restores the label, colour
                // and clickability, and only then allows a new request.
                countDownTimer = new CountDownTimer(60000, 1000) {// 倒计时60秒
                    public void onTick(long millisUntilFinished) {
                        tvGetCode.setText((millisUntilFinished / 1000) + "s后获取");
                        tvGetCode.setTextColor(getResources().getColor(R.color.font_assist_1));
                    }

                    public void onFinish() {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_2765b9));
                        codeRequesting = false;
                    }
                }.start();
            }
        });
        subscriber.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int flag, String status, Object data, String action, String type, Throwable error) {
                // Failure or cancel frees the button at once with no countdown; a null status is
                // shown as an empty toast.
                codeRequesting = false;
                if (status == null) {
                    status = "";
                }
                showBlankToast(status);
            }
        });
        subscriber.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int flag) {
                codeRequesting = false;
            }
        });
        MainSubServer.requestGetVCode(this, mb_number, mTag, subscriber);
    }

}
