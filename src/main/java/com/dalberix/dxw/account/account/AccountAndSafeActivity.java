/*
 * Shows the account and security screen: it fetches the account's binding data and renders rows
 * for mobile, WeChat, QQ, password, device management, account deregistration and logout.
 * buildContentView wires the third-party login, merge-result and mobile-bind helpers, and each
 * ends by calling getData, so a successful bind, unbind, merge or device change re-fetches and
 * re-renders the whole screen. Clicking an unbound WeChat or QQ row records pendingBindType before
 * the login starts, and the login callback reads it to choose the platform value for bindAccount.
 * Changing a bound mobile runs two BindMobileActivity launches in turn, each watched by a
 * temporary lifecycle callback that listens on the event bus only while its activity is alive.
 */
package com.dalberix.dxw.account.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.account.account.bean.AccountBindData;
import com.dalberix.dxw.account.account.bean.AccountBindItem;
import com.dalberix.dxw.account.account.bean.PwdState;
import com.dalberix.dxw.account.account.wrap.AccountBindResultWrap;
import com.dalberix.dxw.account.account.wrap.MobileBindWrap;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.base.event.device.DeviceChangeEvent;
import com.dalberix.dxw.base.event.uc.BindMobileSuccessEvent;
import com.dalberix.dxw.base.event.uc.VerifyMobileSuccessEvent;
import com.dalberix.dxw.base.interfaces.ResCallback;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.net.asynchttp.SettingServer;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.common.cookie.CookieBaseSubscribe;
import com.dalberix.dxw.common.cookie.CookieResponse;
import com.dalberix.dxw.common.login.ThirdLoginWrap;
import com.dalberix.dxw.uc.bean.LogoutCookieBean;
import com.dalberix.dxw.uc.bindmobile.BindMobileActivity;
import com.dalberix.dxw.uc.bindmobile.bean.BindResultData;
import com.dalberix.dxw.uc.dialog.AccountUnRegisterConfirmDialog;
import com.dalberix.dxw.uc.view.ModifyPwdActivity;
import com.dalberix.dxw.uc.view.SetPwdActivity;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.CookieBaseData;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class AccountAndSafeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vg_content)
    View vgContent;
    @BindView(R.id.tv_mobile_desc)
    TextView tvMobileDesc;
    @BindView(R.id.tv_bind_mobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_weixin_desc)
    TextView tvWeixinDesc;
    @BindView(R.id.tv_bind_weixin)
    TextView tvBindWeixin;
    @BindView(R.id.tv_qq_desc)
    TextView tvQQDesc;
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQQ;
    @BindView(R.id.tv_set_pwd)
    TextView tvSetPwd;
    @BindView(R.id.tv_manager_device)
    TextView tvManagerDevice;
    @BindView(R.id.vg_unRegister)
    ViewGroup vgUnRegister;
    @BindView(R.id.vg_exit)
    ViewGroup vgExit;


    // 接入三方登录
    private ThirdLoginWrap thirdLoginWrap;
    // 登录结果：账号合并等
    private AccountBindResultWrap accountBindResultWrap;
    // 绑定手机
    private MobileBindWrap mobileBindWrap;

    /** 待绑定类型 **/
    private int pendingBindType = BIND_TYPE_NONE;
    /**
     * Values for pendingBindType: NONE until a bind row is clicked, then MOBILE, QQ or WEIXIN is
     * stored just before the matching bind flow starts.
     */
    private static final int BIND_TYPE_NONE = -1;
    private static final int BIND_TYPE_MOBILE = 0;
    private static final int BIND_TYPE_QQ = 1;
    private static final int BIND_TYPE_WEIXIN = 2;
    /**
     * Map key under which the bound mobile text is passed to the set and modify password screens.
     */
    private static final String KEY_USER_MOBILE = "KeyUserMobile";

    @Override
    protected int setContentLayout() {
        return R.layout.activity_account_and_safe;
    }

    @Override
    protected void buildContentView() {
        // Runs before the getData call at the end of this method, so whatever mergePara puts into
        // mPara is sent with the first request.
        mergePara(getTransMapFromIntent());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The login result carries no platform, so it comes from pendingBindType set by the row
        // click; for example a QQ click stores BIND_TYPE_QQ (1), which maps to "2", while any
        // unmatched value sends "".
        thirdLoginWrap = new ThirdLoginWrap(this, new ThirdLoginWrap.Event() {
            @Override
            public void onSuccess(String code, String openId, String accessToken) {
                // 待绑定类型转换为接口的平台编号
                String platform;
                switch (pendingBindType) {
                    case BIND_TYPE_QQ:
                        platform = "2";
                        break;
                    case BIND_TYPE_WEIXIN:
                        platform = "1";
                        break;
                    case 3:
                        platform = "3";
                        break;
                    default:
                        platform = "";
                }
                bindAccount(platform, code, openId, accessToken);
            }
        });
        // Receives the non-success bind results handed over in bindAccount; after a successful
        // merge the screen reloads.
        accountBindResultWrap = new AccountBindResultWrap(this, new AccountBindResultWrap.Event() {
            @Override
            public void onMergeSuccess() {
                getData();
            }
        });
        // Started from the unbound mobile row; a successful bind reloads the screen.
        mobileBindWrap = new MobileBindWrap(this, new SuccessOperateListener() {
            @Override
            public void onSuccess(Object args) {
                getData();
            }
        });

        getData();
    }

    @Override
    public String getPVUrl() {
        return "/wd/zhanghuanquan";
    }

    /**
     * A device change event reloads the bind data so the device row shows the new state.
     */
    @Subscribe
    public void diviceChange(DeviceChangeEvent event) {
        getData();
    }

    private void getData() {
        // 获取账号绑定数据
        HttpHelper.getInstance().getAccountBindData(
                mPara,
                new BaseSubscriber<ResBean<AccountBindData>>(this, false) {
                    @Override
                    public void onSuccess(ResBean<AccountBindData> resBean) {
                        // On a failed response the server message is shown and the screen keeps
                        // its previous content.
                        if (!resBean.isSuccess()) {
                            showBlankToast(resBean.getMsg());
                            return;
                        }
                        // The response can arrive after the activity has finished; rendering then
                        // would touch views of a destroyed screen.
                        if(isDestroyed()){
                            return;
                        }
                        bindAccountData(resBean.getData());
                    }
                }
        );
    }

    /**
     * Calls process() before reading any field, then makes the content visible, so it stays hidden
     * until the first successful load. Every click listener is replaced on each call and captures
     * this bindData, so clicks act on the most recently fetched data.
     */
    private void bindAccountData(final AccountBindData bindData) {
        bindData.process();
        vgContent.setVisibility(View.VISIBLE);
        // 手机号
        renderBindRow(tvMobileDesc, tvBindMobile, bindData.mobile, "更改手机");
        // The password row depends on the mobile row: without a bound mobile the click only shows
        // a toast; with one, the click opens the modify or set screen depending on hasPwd. If
        // password is null while a mobile is bound, the row keeps its earlier text and listener.
        if (bindData.mobile != null) {
            if (!bindData.mobile.isBind()) {
                // 未绑定手机时不能设置密码
                tvSetPwd.setText("去设置");
                tvSetPwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBlankToast("手机号未绑定，请先绑定手机号");
                    }
                });
            } else if(bindData.password!=null) {
                // 设置密码
                if (bindData.password.isHasPwd()) {
                    tvSetPwd.setText("去修改");
                    tvSetPwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            // 带上手机号
                            map.put(KEY_USER_MOBILE, bindData.mobile.text);
                            ActivitySwitchCenter.activitySwitchWithMap(ModifyPwdActivity.class, map);
                        }
                    });
                } else {
                    tvSetPwd.setText("去设置");
                    tvSetPwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            // 带上手机号
                            map.put(KEY_USER_MOBILE, bindData.mobile.text);
                            ActivitySwitchCenter.activitySwitchWithMap(SetPwdActivity.class, map);
                        }
                    });
                }
            }
        }
        tvBindMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClickEvent("show_yiqian_bangding");
                if (bindData.mobile == null) {
                    return;
                }
                // Bound with rebind allowed goes through verify-then-rebind; bound without rebind
                // does nothing beyond the reported click; unbound starts the bind helper.
                if (bindData.mobile.isBind() && bindData.mobile.isEnableRebind()) {
                    // 绑定了
                    verifyAndRebindMobile(bindData.mobile);
                } else if (!bindData.mobile.isBind()){
                    // 未绑定
                    pendingBindType = BIND_TYPE_MOBILE;
                    mobileBindWrap.start();
                }
            }
        });
        // 微信
        renderBindRow(tvWeixinDesc, tvBindWeixin, bindData.wx, "解绑");
        tvBindWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClickEvent("click_weixin_bangding");
                if (bindData.wx == null) {
                    return;
                }
                // Bound with rebind allowed asks to unbind; unbound stores the pending type first,
                // because thirdLoginWrap's onSuccess reads it to choose the platform.
                if (bindData.wx.isBind() && bindData.wx.isEnableRebind()) {
                    // 绑定了 同时也支持重新绑定
                    showCancelBindDialog(bindData.wx);
                } else if(!bindData.wx.isBind()){
                    // 未绑定
                    pendingBindType = BIND_TYPE_WEIXIN;
                    thirdLoginWrap.wxLogin();
                }
            }
        });
        // QQ
        renderBindRow(tvQQDesc, tvBindQQ, bindData.qq, "解绑");
        tvBindQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClickEvent("click_qq_bangding");
                if (bindData.qq == null) {
                    return;
                }
                // Same rule as the WeChat row; the pending type must be set before qqLogin so the
                // login result maps to platform "2".
                if (bindData.qq.isBind() && bindData.qq.isEnableRebind()) {
                    // 绑定了 同时也支持重新绑定
                    showCancelBindDialog(bindData.qq);
                } else if (!bindData.qq.isBind()){
                    // 未绑定
                    pendingBindType = BIND_TYPE_QQ;
                    thirdLoginWrap.qqLogin();
                }
            }
        });
        // 设备管理
        if (bindData.device != null) {
            tvManagerDevice.setText(bindData.device.desc_text);
            tvManagerDevice.setTextColor(ColorUtils.parseColor(bindData.device.desc_color));
        } else {
            tvManagerDevice.setText("去设置");
            tvManagerDevice.setTextColor(ResUtils.getColorResource(R.color.color_3a72bf));
        }
        tvManagerDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByUrl("/wd/sbgl");
            }
        });
        // 注销账号
        vgUnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server decides whether deregistration is allowed; destoryStr explains the
                // refusal.
                if (!bindData.isCanUnRegister()) {
                    showBlankToast(bindData.destoryStr); // 不可以注销
                    return;
                }
                showUnRegisterDialog();
            }
        });
        // 退出登录
        vgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    /**
     * Tip text comes from Config when non-empty, otherwise from the string resource. Confirming
     * only sends the request; the follow-up dialog appears after the server accepts it in
     * unRegisterAccount.
     */
    private void showUnRegisterDialog() {
        String text = TextUtils.isEmpty(Config.sAccountUnRegisterTips) ?
                ResUtils.getStringResource(R.string.account_unregister_tips) : Config.sAccountUnRegisterTips;
        TextViewDialog dialog = new TextViewDialog.Builder(mContext)
                .setTitleStr("注销账号确认")
                .setDescStr1(text)
                .setCancelStr(SpanUtils.rightColor("", "取消", ResUtils.getColorResource(R.color.font_blue)))
                .setOkStr(SpanUtils.rightColor("", "确定", ResUtils.getColorResource(R.color.font_main_1)))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 发起注销确认
                        unRegisterAccount();
                    }
                }).build();
        dialog.showDialog(mContext);
    }

    /**
     * The first view shows the item's text, the second the action label. Bound items show their
     * text and either the given action with an arrow (rebind allowed) or a grey label without an
     * arrow. Unbound items show desc with desc_text coloured and a bind label with an arrow. A
     * null item, an entry missing from the answer, leaves the row as it is.
     */
    private void renderBindRow(TextView mobileTextView, TextView descTextView, AccountBindItem item, String actionText) {
        if (item == null) {
            return;
        }
        if (item.isBind()) {
            mobileTextView.setText(item.text);
            if (item.isEnableRebind()) {
                descTextView.setText(actionText);
                descTextView.setTextColor(ResUtils.getColorResource(R.color.color_3a72bf));
                descTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0);
            } else {
                descTextView.setText("已绑定");
                descTextView.setTextColor(ResUtils.getColorResource(R.color.font_assist_1));
                descTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            // desc_color is parsed with the view's current default text colour as the fallback.
            mobileTextView.setText(SpanUtils.keyColor(item.desc, item.desc_text,
                    ColorUtils.parseColor(item.desc_color, mobileTextView.getTextColors().getDefaultColor())));
            descTextView.setText("去绑定");
            descTextView.setTextColor(ResUtils.getColorResource(R.color.color_3a72bf));
            descTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0);
        }
    }

    /**
     * Posts LogoutEvent and closes the screen only when the logout request succeeds; on failure
     * the screen stays open.
     */
    private void logout() {
        ResCallback resCallback = new ResCallback<LogoutCookieBean>(getContext(),new CookieResponse<LogoutCookieBean>(){
            @Override
            public void onRender(int reqType, ResBean<LogoutCookieBean> resBean) {
                super.onRender(reqType, resBean);
                if (resBean.isSuccess()){
                    BusProvider.getInstance().post(new LogoutEvent());
                    finish();
                }

            }
        });
        SettingServer.reqLoginoutCookie(getContext(),resCallback);

    }

    /**
     * 启动更换手机
     */
    private void startMobileChange(final SuccessOperateListener listener) {
        // The callback is registered before the launch below so its onActivityCreated sees the new
        // BindMobileActivity. The anonymous object joins the bus only while that activity lives,
        // and on its destruction it leaves both the bus and the lifecycle callbacks.
        mContext.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {

            private Activity mActivity;

            @Subscribe
            public void bindMobileSuccess(BindMobileSuccessEvent event) {
                // A success event before this watcher has captured its activity is ignored.
                if (mActivity == null) {
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                // Only the first BindMobileActivity created after registration is captured; later
                // ones are ignored.
                if (mActivity != null) {
                    return;
                }
                if (activity.getClass() == BindMobileActivity.class) {
                    mActivity = activity;
                    setBusRegistered(this, true);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                if (mActivity == activity) {
                    setBusRegistered(this, false);
                    mContext.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
        // Launched after the callback is registered; the verify flow starts the same activity with
        // "1" and the current number in place of "0" and null.
        BindMobileActivity.actionStart(null, false, true, " ", "手机号更改", "0", null);
    }

    /**
     * 验证原手机号，成功后换绑新手机号
     */
    private void verifyAndRebindMobile(final AccountBindItem accountBindItem) {
        // The steps chain through listeners: VerifyMobileSuccessEvent calls startListener, which
        // launches the change flow, whose BindMobileSuccessEvent calls refreshListener and reloads
        // the screen.
        final SuccessOperateListener refreshListener = new SuccessOperateListener() {
            @Override
            public void onSuccess(Object args) {
                // 绑定成功
                getData();
            }
        };
        // 绑定新的手机号
        final SuccessOperateListener startListener = new SuccessOperateListener() {
            @Override
            public void onSuccess(Object args) {
                startMobileChange(refreshListener);
            }
        };
        // 原手机号验证
        startMobileVerify(accountBindItem.text, startListener);
    }

    /**
     * Bus exceptions, such as unregistering an object that is not registered, are printed and not
     * passed on, so a lifecycle callback cannot crash on them.
     */
    private void setBusRegistered(Object busRegistered, boolean registered) {
        try {
            if (registered) {
                BusProvider.getInstance().register(busRegistered);
            } else {
                BusProvider.getInstance().unregister(busRegistered);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulls become "" so every map value is a string. The four keys are written into the shared
     * mPara, so they stay there and go out with later getData and deregistration requests. A
     * failed result goes to accountBindResultWrap, which can trigger a merge and then a reload;
     * success reloads directly.
     */
    private void bindAccount(String type, String code, String openId, String accessToken) {
        if (type == null) {
            type = "";
        }
        if (code == null) {
            code = "";
        }
        if (openId == null) {
            openId = "";
        }
        if (accessToken == null) {
            accessToken = "";
        }
        mPara.put("platform", type);
        mPara.put("code", code);
        mPara.put("open_id", openId);
        mPara.put("access_token", accessToken);
        HttpHelper.getInstance().postBindAccount(mPara, new BaseSubscriber<ResBean<BindResultData>>(this, false) {
            @Override
            public void onSuccess(ResBean<BindResultData> resBean) {
                if (!resBean.isSuccess()) {
                    accountBindResultWrap.proccessResult(resBean);
                    return;
                }
                getData();//刷新界面
            }
        });
    }

    private void cancelBind(Map<String, String> param) {
        // Sends the server-supplied cannel_param unchanged; success reloads, failure shows the
        // server message.
        HttpHelper.getInstance().postCancelBind(param, new BaseSubscriber<ResBean>(this, false) {
            @Override
            public void onSuccess(ResBean resBean) {
                if (!resBean.isSuccess()) {
                    showBlankToast(resBean.getMsg());
                    return;
                }
                getData(); // 刷新界面
            }
        });
    }

    private void showCancelBindDialog(final AccountBindItem item) {
        View.OnClickListener rightListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelBind(item.cannel_param);
            }
        };

        // Title and text come from the item; only the confirm button acts, while cancel has no
        // listener.
        DialogUtils.showCommonDialog(getContext(), item.cannel_title, item.cannel_desc, "确定", rightListener, "取消", null, true);
    }


    private void unRegisterAccount() {
        HttpHelper.getInstance().postUserUnRegisterAccount(mPara, new CookieBaseSubscribe<CookieBaseData>(this,false) {
            @Override
            public void onSuccess(ResBean<CookieBaseData> resBean) {
                // The parent handler runs first, before the result check.
                super.onSuccess(resBean);
                if (!resBean.isSuccess()) {
                    showBlankToast(resBean.getMsg());
                    return; // 不可以注销
                }
                // The follow-up dialog opens only after the server accepts the request.
                new AccountUnRegisterConfirmDialog(getContext()).show();
            }
        });
    }
    /**
     * 开启手机验证 参照启动换绑流程的实现逻辑
     */
    private void startMobileVerify(final String mobile, final SuccessOperateListener listener) {
        // Same watcher pattern as startMobileChange but for VerifyMobileSuccessEvent. Each flow
        // has its own callback, so when verification succeeds this watcher already holds the
        // verify activity and ignores the next launch, and the change watcher captures the new
        // BindMobileActivity instead.
        mContext.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {

            private Activity mActivity;

            @Subscribe
            public void bindMobileSuccess(VerifyMobileSuccessEvent event) {
                if (mActivity == null) {
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                if (mActivity != null) {
                    return;
                }
                if (activity.getClass() == BindMobileActivity.class) {
                    mActivity = activity;
                    setBusRegistered(this, true);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                if (mActivity == activity) {
                    setBusRegistered(this, false);
                    mContext.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
        // Passes the currently bound number so the verification targets it.
        BindMobileActivity.actionStart(
                null
                , false
                , true
                , "为了您的账号安全，请验证手机号"
                , "手机号验证"
                , "1"
                , mobile);
    }
}
