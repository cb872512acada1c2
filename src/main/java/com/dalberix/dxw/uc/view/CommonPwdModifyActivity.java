/*
 * Drives one screen shared by three password flows (forgot, set and modify), with the flow chosen
 * by the subclass through getType(). buildContentView sets titles, the agreement checkbox and the
 * mobile field for that flow, then wires the buttons. The code button validates the number and
 * calls requestGetVCode. Its success stores the returned session token in vcodeToken and starts a
 * 60-second countdown. The submit button runs the validators in order and hands that token to
 * submitResetPwd, while getCodeInProgress blocks repeat code requests until the countdown ends or
 * the request fails or is cancelled. Both requests turn server error codes into messages through
 * getErrMsg.
 */
package com.dalberix.dxw.uc.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.ResetPwdAndLoginEvent;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.listener.BaseTextWatcher;
import com.dalberix.dxw.base.net.asynchttp.MainSubServer;
import com.dalberix.dxw.common.cookie.CookieResponse;
import com.dalberix.dxw.uc.utils.UserInfoCahceUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.CookieBaseData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.NumberUtils;
import com.dalberix.library.utils.PatternUtils;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/** 忘记密码，设置密码，修改密码 */
public abstract class CommonPwdModifyActivity extends BaseActivity {

    public static final String WAIT_RESULT = "WAIT_RESULT";

    /**
     * Flow values returned by getType(). The same number is also sent as a string with the reset
     * request, so changing a value changes what the server receives.
     */
    public static final int TypeForgetPwd = 1;
    public static final int TypeSetPwd = 2;
    public static final int TypeModifyPwd = 3;

    // 手机号不正确
    public static final int MOBILE_ERR_CODE = 10010;
    // 验证码格式错误
    public static final int MOBILE_CODE_ERR_CODE = 10011;
    // 手机验证码未通过
    public static final int MOBILE_CODE_CHECK_ERR_CODE = 10018;
    // 手机号不存在
    public static final int MOBILE_NOT_EXIST_CODE = 10021;
    // 验证码过期
    public static final int MOBILE_VCODE_EXPIRE_CODE = 10024;

    /**
     * Filled in by CommonPwdModifyActivity_ViewBinding, which assigns these fields directly, so
     * they must stay non-private and their ids must exist in activity_forget_pwd.
     */
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.tv_type_tips) TextView tvTypeTips;
    @BindView(R.id.edit_forget_mobile) EditText edMobile;
    @BindView(R.id.iv_mobile_clear) ImageView ivMobileClear;
    @BindView(R.id.edit_forget_vcode) EditText edCode;
    @BindView(R.id.edit_forget_password) EditText edPassword;
    @BindView(R.id.iv_pwd_clear) ImageView ivPwdClear;
    @BindView(R.id.btn_forget_get_vcode)
    TextView btnGetCode;
    @BindView(R.id.btn_reset_pwd_submit)
    Button btnSubmit;

    @BindView(R.id.tv_login_agreement) TextView tvLoginAgreement;
    @BindView(R.id.cb_agreen) CheckBox cbAgreen;

    /**
     * Set once a code request has been dispatched, and cleared on failure, on cancel or when the
     * countdown finishes. While it is true, taps on the code button do nothing.
     */
    private boolean getCodeInProgress = false;

    // 会话token
    private String vcodeToken = "";
    /**
     * Created anew on each successful code request and cancelled in onDestroy.
     */
    private CountDownTimer codeTimer;

    protected abstract int getType();

    @Override
    protected void onDestroy() {
        // A timer exists only after a successful code request, hence the null check. Cancelling
        // before super stops further tick and finish callbacks from touching the views of a
        // destroyed screen.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_forget_pwd;
    }

    /**
     * Checks the trimmed number. The click handlers trim the text again before using it, so the
     * value that was checked and the value that is sent match.
     */
    private boolean isMobileValid(){
        String mobile = edMobile.getText().toString().trim();
        if(!PatternUtils.isMobile(mobile)){
            showBlankToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * The accepted range is 6 to 32 characters inclusive, so 5 is rejected and 32 passes. Length
     * is counted on the trimmed text.
     */
    private boolean isPasswordValid(){
        String newPwd = edPassword.getText().toString().trim();
        if(newPwd.length() == 0){
            showBlankToast("请输入新密码");
            return false;
        }
        if (newPwd.length() < 6 || newPwd.length() > 32){
            showBlankToast("新密码长度应为6-32位");
            return false;
        }
        return true;
    }

    /**
     * Only emptiness and the all-digits check apply. No length is enforced, and the raw text is
     * checked while the submit handler sends the trimmed text.
     */
    private boolean isVCodeValid(){
        String code = edCode.getText().toString();
        if(code.length() == 0){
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
     * In the set and modify flows buildContentView pre-checks and hides this box, so among the
     * three flows it can fail only in the forgot flow.
     */
    private boolean isAgreementChecked(){
        if (!cbAgreen.isChecked()) {
            showBlankToast("登录需勾选下面的隐私协议");
            return false;
        }
        return true;
    }

    /**
     * Turns the two titles inside the agreement text into clickable spans, each opening its page
     * through ActivitySwitchCenter.switchToWeb. Titles and listeners are paired by list position,
     * so both lists must keep the same order. LinkMovementMethod is what lets the spans receive
     * taps.
     */
    private void setupAgreementLinks(){
        // 设置协议
        List<String> titles = new ArrayList<>();
        titles.add("用户协议");
        titles.add("隐私政策");
        View.OnClickListener userAgreement = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToWeb(mContext, "https://api.host.example/agreement/detail?id=1210535");
            }
        };
        View.OnClickListener privacy = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchToWeb(mContext, "https://api.host.example/agreement/detail?id=1209951");
            }
        };
        List<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(userAgreement);
        listeners.add(privacy);
        tvLoginAgreement.setText(SpanUtils.clickSpan(tvLoginAgreement.getText().toString(), ResUtils.getColorResource(R.color.color_2765b9), titles, listeners));
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sends the reset with the token from the last successful code request, which is empty if none
     * has succeeded yet. On success only the forgot flow caches the number and posts
     * ResetPwdAndLoginEvent, and every flow then finishes the screen. On failure the getErrMsg
     * text is shown and the screen stays open.
     */
    private void submitResetPwd(final String mobile, String code, String vcodeToken, final String password){
        ResCallback request = new ResCallback<>(this, new CookieResponse<CookieBaseData>(){
            @Override
            public void onRender(int type, ResBean<CookieBaseData> resBean) {
                // super.onRender runs first so the base CookieResponse handling happens before the
                // toast and finish.
                super.onRender(type, resBean);
                showBlankToast("操作成功");
                if(getType() == TypeForgetPwd) {
                    // 缓存一次手机号
                    UserInfoCahceUtils.cacheMobile(getContext(), mobile);

                    // 自动登录
                    BusProvider.getInstance().post(new ResetPwdAndLoginEvent());
                }
                finish();
            }
        });
        request.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int errorType, String statusMsg, Object data, String requestUrl, String requestPara, Throwable exception) {
                String errMsg = getErrMsg(errorType, statusMsg);
                showBlankToast(errMsg);
            }
        });
        // getType() goes out as its decimal string, e.g. TypeModifyPwd is sent as "3". mPara holds
        // the parameters merged from the intent in buildContentView.
        MainSubServer.reqResetPwd(this, mobile, code, vcodeToken, password, getType()+"", mPara, request);
    }

    @Override
    protected void buildContentView() {
        // Must run before the lookup of KeyUserMobile below, which reads from mPara.
        mergePara(getTransMapFromIntent());

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The forgot flow shows the agreement unchecked. Set and modify pre-check it and hide it,
        // so isAgreementChecked passes for them.
        switch (getType()){
            case TypeForgetPwd:
                tvType.setText("找回密码");
                tvTypeTips.setText("未注册用户重置密码将自动注册");
                btnSubmit.setText("重置并登录");
                tvLoginAgreement.setVisibility(View.VISIBLE);
                cbAgreen.setChecked(false);
                cbAgreen.setVisibility(View.VISIBLE);
                break;
            case TypeSetPwd:
                tvType.setText("设置密码");
                tvTypeTips.setText("");
                btnSubmit.setText("设置");
                tvLoginAgreement.setVisibility(View.GONE);
                cbAgreen.setChecked(true);
                cbAgreen.setVisibility(View.GONE);
                break;
            case TypeModifyPwd:
                tvType.setText("重置密码");
                tvTypeTips.setText("");
                btnSubmit.setText("重置");
                tvLoginAgreement.setVisibility(View.GONE);
                cbAgreen.setChecked(true);
                cbAgreen.setVisibility(View.GONE);
                break;
        }

        // In the forgot flow the number is editable and prefilled from the MOBILE preference, but
        // only when that value passes isMobile. The +"" turns a null result into a string before
        // the check.
        if(getType() == TypeForgetPwd) {
            edMobile.setHint(SpanUtils.rightSize("","请输入手机号", 0.7f));
            edMobile.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // INVISIBLE rather than GONE keeps the icon's layout space while the field is
                    // empty.
                    if(TextUtils.isEmpty(s)){
                        ivMobileClear.setVisibility(View.INVISIBLE);
                    }else{
                        ivMobileClear.setVisibility(View.VISIBLE);
                    }
                }
            });
            ivMobileClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edMobile.setText("");
                }
            });
            String mobile = SPUtils.getString(CommonPwdModifyActivity.this, "MOBILE");
            if(PatternUtils.isMobile(mobile+"")){
                edMobile.setText(mobile+"");
            }else{
                edMobile.setText("");
            }
        }
        else{
            // The other flows show the number passed in KeyUserMobile and lock it, so both the
            // code request and the reset use that number.
            String mobile = mPara.get("KeyUserMobile");
            edMobile.setText(mobile);
            edMobile.setEnabled(false);
            ivMobileClear.setVisibility(View.GONE);
        }

        edPassword.setHint(SpanUtils.rightSize("","请输入新密码", 0.7f));
        edPassword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(TextUtils.isEmpty(s)){
                    ivPwdClear.setVisibility(View.INVISIBLE);
                }else{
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

        edCode.setHint(SpanUtils.rightSize("","请输入6位数验证码", 0.7f));


        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set only after validation passes and the request is dispatched, so
                // an invalid number never locks the button.
                if(getCodeInProgress){
                    return ;
                }
                if (!isMobileValid()) {
                    return;
                }

                String mobile = edMobile.getText().toString().trim();
                requestGetVCode(mobile);
                getCodeInProgress = true;
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure, so each tap shows at
                // most one toast. For example, an empty code together with a short password
                // reports only the code.
                if (!isMobileValid()) {
                    return;
                }
                if (!isVCodeValid()) {
                    return;
                }
                if (!isPasswordValid()) {
                    return;
                }
                if(!isAgreementChecked()){
                    return;
                }

                String mobile = edMobile.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                String password = edPassword.getText().toString().trim();

                submitResetPwd(mobile, code, vcodeToken, password);
            }
        });

        setupAgreementLinks();
    }

    /**
     * Hides the soft keyboard using the window token of each of the three fields in turn. Any
     * exception is caught and ignored.
     */
    public void closeInputMethod(Activity context) {
        try {
            InputMethodManager manager;
            manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(edMobile.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            manager.hideSoftInputFromWindow(edCode.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            manager.hideSoftInputFromWindow(edPassword.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    /**
     * The five known server codes map to fixed messages. Any other code shows the server's
     * statusMsg, or a generic busy message when statusMsg is null or empty. For example,
     * MOBILE_VCODE_EXPIRE_CODE yields the ask-again text, while code 500 with statusMsg "x" yields
     * "x".
     */
    public String getErrMsg(int errorType, String statusMsg){
        String errMsg;
        switch (errorType){
            case MOBILE_ERR_CODE:
                errMsg = "手机号格式错误";
                break;
            case MOBILE_CODE_ERR_CODE:
                errMsg = "验证码格式错误";
                break;
            case MOBILE_CODE_CHECK_ERR_CODE:
                errMsg = "验证码错误或已过期";
                break;
            case MOBILE_NOT_EXIST_CODE:
                errMsg = "该手机号不存在";
                break;
            case MOBILE_VCODE_EXPIRE_CODE:
                errMsg = "验证码过期，请重新获取验证码";
                break;
            default:
                if(TextUtils.isEmpty(statusMsg)){
                    errMsg = "系统繁忙，请重试";
                }
                else errMsg = statusMsg;
                break;
        }
        return errMsg;
    }

    @Override
    protected void initViewData() {
        // Focus starts on the password field. The mobile field is disabled outside the forgot
        // flow.
        edPassword.requestFocus();
    }

    /**
     * On success the button becomes unclickable, the response data is kept as vcodeToken, and a
     * 60000 ms timer with 1000 ms ticks shows the remaining seconds. Because the division
     * truncates, 59999 ms shows 59s. onFinish restores the label and colour and clears
     * getCodeInProgress, while failure and cancel clear the flag at once. The same purpose string
     * is sent for all three flows.
     */
    public void requestGetVCode(String mobile){
        ResCallback request = new ResCallback<>(this, new ResCallback.ResponseSuccess() {
            @Override
            public void onRender(int type, ResBean responseData) {
                btnGetCode.setClickable(false);
                vcodeToken = (String) responseData.getData();
                codeTimer = new CountDownTimer(60000, 1000){

                    @Override
                    public void onTick(long millisUntilFinished) {
                        btnGetCode.setText((millisUntilFinished / 1000) + "s后获取");
                        btnGetCode.setTextColor(getResources().getColor(R.color.font_assist_1));
                    }

                    @Override
                    public void onFinish() {
                        btnGetCode.setClickable(true);
                        btnGetCode.setText("获取验证码");
                        btnGetCode.setTextColor(getResources().getColor(R.color.color_2765b9));

                        getCodeInProgress = false;
                    }
                }.start();
            }
        });
        request.setFailure(new ResCallback.ResponseFailed() {
            @Override
            public void onFailed(int errorType, String statusMsg, Object data, String requestUrl, String requestPara, Throwable exception) {
                getCodeInProgress = false;
                String errMsg = getErrMsg(errorType, statusMsg);
                showBlankToast(errMsg);
            }
        });
        request.setCancel(new ResCallback.ResponseCancel() {
            @Override
            public void onCancel(int errorType) {
                getCodeInProgress = false;
            }
        });

        MainSubServer.requestGetVCode(this, mobile, "fogetpswd", request);
    }
}
