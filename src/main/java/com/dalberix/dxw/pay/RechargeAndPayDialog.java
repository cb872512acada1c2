/*
 * Shows the product amount, the balance deduction and the shortfall, then on confirm builds a
 * WXPayWrap or an AliPayWrap, depending on the checked radio button, and hands it the info and the
 * merged params. From show until dismiss the dialog is registered both on the Otto bus and as an
 * application-wide lifecycle callback. The host's pause and resume drive the wrap's
 * onActivityResume, and the bus event drives paySuccess. thirdPay is shared state: startPay sets
 * it, and resume handling and dismiss clear it, so each wrap gets onActivityResume at most once.
 */
package com.dalberix.dxw.pay;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.pay.RechargeSuccessEvent;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.pay.thirdpay.AliPayWrap;
import com.dalberix.dxw.pay.thirdpay.ThridPay;
import com.dalberix.dxw.pay.thirdpay.WXPayWrap;
import com.dalberix.dxw.pay.utils.PayDialogUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays a product when the coin balance is short (BaseActivity.showPayDialog): the balance is used
 * and the rest is paid with WeChat Pay or Alipay (WXPayWrap / AliPayWrap, "balancepay,wxpay").
 * When the host activity comes back from the pay app, the pay wrap opens the pay result screen,
 * which asks the server; only the server-confirmed RechargeSuccessEvent it posts reaches
 * paySuccess. A failed order reaches payFailed.
 */
public class RechargeAndPayDialog extends Dialog implements Application.ActivityLifecycleCallbacks {

    private final BaseActivity activity;
    private final SubscribeInfo info;
    private final PayResultListener listener;
    /**
     * May be null; startPay merges it after info.param, so its keys win on a clash.
     */
    private Map<String, String> extraParam;
    private RadioButton rbWeixin;
    private QcgWebView webView;
    private ThridPay thirdPay;
    /**
     * Never reset, so onRecharge calls paySuccess and shows the follow-up dialogs at most once per
     * dialog instance, even if the event is posted again.
     */
    private boolean paySuccessHandled;
    // Set when the host is paused after a payment started, i.e. the pay app came to the front.
    private boolean leftForPay;

    public RechargeAndPayDialog(BaseActivity activity, SubscribeInfo info, PayResultListener listener) {
        super(activity);
        this.activity = activity;
        this.info = info;
        this.listener = listener;
        setupView();
    }

    public void setExtraParam(Map<String, String> extraParam) {
        this.extraParam = extraParam;
    }

    private void setupView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_recharge_and_pay, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ScreenUtils.getScreenW(activity), WindowManager.LayoutParams.WRAP_CONTENT);

        // The shortfall goes to fenToYuanString: amount 1000 and cash 300 give 700, shown as "￥7".
        // Cash above the amount gives 0, not a negative sum.
        int shortfall = Math.max(0, info.amount - info.cash);
        ((TextView) view.findViewById(R.id.tv_title)).setText(info.text);
        ((TextView) view.findViewById(R.id.tv_amount)).setText(CommonPayDialog.coinText(info.pay_type, info.amount));
        ((TextView) view.findViewById(R.id.tv_balance)).setText("余额抵扣：" + CommonPayDialog.coinText(info.pay_type, info.cash));
        ((TextView) view.findViewById(R.id.tv_recharge)).setText("还需支付：￥" + YuanFenTrans.fenToYuanString(shortfall));
        rbWeixin = (RadioButton) view.findViewById(R.id.rb_weixin);
        // Preselected, so startPay picks WXPayWrap unless the user checks the other option.
        rbWeixin.setChecked(true);

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Holds an H5 pay page when the server answers with one.
        webView = new QcgWebView(activity);
    }

    private void startPay() {
        // Only payFailed is forwarded; the wrap's paySuccess and gotoCharge hit the base no-ops,
        // so success reaches listener only through onRecharge.
        PayResultListener wrapListener = new PayResultListener() {
            @Override
            public void payFailed(String msg) {
                if (listener != null) {
                    listener.payFailed(msg);
                }
            }
        };
        if (rbWeixin.isChecked()) {
            // Each confirm replaces thirdPay with a new wrap, and only the newest one can get
            // onActivityResume.
            thirdPay = new WXPayWrap(activity, webView, wrapListener);
        } else {
            thirdPay = new AliPayWrap(activity, webView, wrapListener);
        }
        Map<String, String> params = new HashMap<>();
        if (info.param != null) {
            // info.param goes in first and extraParam second, so extraParam overrides equal keys.
            params.putAll(info.param);
        }
        if (extraParam != null) {
            params.putAll(extraParam);
        }
        thirdPay.startPay(info, params);
    }

    @Override
    public void show() {
        super.show();
        try {
            // Any exception is printed and swallowed so showing is not interrupted; if the bus
            // call throws, the lifecycle registration below it is skipped.
            BusProvider.getInstance().register(this);
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared first so that a resume arriving after dismiss cannot reach the wrap.
        thirdPay = null;
        try {
            BusProvider.getInstance().unregister(this);
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onRecharge(RechargeSuccessEvent event) {
        // Events that arrive while the dialog is hidden, or after one was handled, are ignored.
        if (!isShowing() || paySuccessHandled) {
            return;
        }
        paySuccessHandled = true;
        if (listener != null) {
            listener.paySuccess(event.tips);
        }
        // The dialog is dismissed, which also unregisters it, before the coupon and WeChat-add
        // dialogs are shown on the host.
        dismiss();
        PayDialogUtils.showGiftCouponDialog(activity, event.coupon);
        PayDialogUtils.showWxAddDialog(activity, event.wx_param);
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        // The host comes back from the pay app: the wrap opens the result screen, once.
        if (resumed == activity && thirdPay != null && leftForPay) {
            // The field and the flag are cleared before the call, so a second resume, even one
            // caused by the wrap itself, takes no action.
            ThridPay pay = thirdPay;
            thirdPay = null;
            leftForPay = false;
            pay.onActivityResume();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
        // Counts only after a wrap exists, so a pause before confirm does not make the next resume
        // open the result screen.
        if (paused == activity && thirdPay != null) {
            leftForPay = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Unregisters from the host's destruction as well, for the case where dismiss was never
        // called and the application-wide callback and bus would still hold the dialog.
        if (destroyed == activity) {
            try {
                BusProvider.getInstance().unregister(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
