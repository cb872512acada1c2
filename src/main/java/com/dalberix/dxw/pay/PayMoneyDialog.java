package com.dalberix.dxw.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.pay.utils.PlatPayUtils;
import com.dalberix.dxw.uc.payresult.view.PayResultActivity;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays a money amount (fen) for a reward, a bid or a comment: the coin balance is used first and
 * WeChat Pay takes the rest (lhbapp/reward/wxpay with "balancepay,wxpay", or "balancepay" when the
 * balance covers it). When the server has created the order, its id goes to
 * PayResultStateListener.payResultOrder, and the owner asks the pay result screen when it comes
 * back; an owner without a listener (the reward page) gets the pay result screen started for a
 * result by the dialog: at once for an order the server already settled from the balance, else
 * when the host comes back from WeChat. This dialog never reports a payment as done by itself. An
 * order the server already settled from the balance starts no WeChat payment.
 */
public class PayMoneyDialog extends Dialog {

    public interface PayResultStateListener {
        void payResultOrder(String orderId);

        void payUserCancel(boolean isCancel);
    }

    private final BaseActivity activity;
    private final String title;
    private final int amount;
    private final int balance;
    private final String type;
    private final String rewardId;
    private PayResultStateListener payResultStateListener;
    private boolean paying;

    public PayMoneyDialog(BaseActivity activity, String title, int amount, int balance, String type, String rewardId) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.amount = amount;
        this.balance = balance;
        this.type = type;
        this.rewardId = rewardId;
        setupView();
    }

    public void setPayResultStateListener(PayResultStateListener listener) {
        this.payResultStateListener = listener;
    }

    private void setupView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_pay_money, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.dip2px(activity, 300f), WindowManager.LayoutParams.WRAP_CONTENT);

        int fromBalance = Math.max(0, Math.min(balance, amount));
        int fromWx = amount - fromBalance;
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_amount)).setText("￥" + YuanFenTrans.fenToYuanString(amount));
        ((TextView) view.findViewById(R.id.tv_balance)).setText("余额支付：￥" + YuanFenTrans.fenToYuanString(fromBalance));
        TextView tvWx = (TextView) view.findViewById(R.id.tv_weixin);
        if (fromWx > 0) {
            tvWx.setText("微信支付：￥" + YuanFenTrans.fenToYuanString(fromWx));
        } else {
            tvWx.setVisibility(View.GONE);
        }

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(fromBalance, fromWx);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void pay(int fromBalance, int fromWx) {
        if (paying) return;
        paying = true;
        String getway;
        if (fromBalance > 0 && fromWx > 0) {
            getway = "balancepay,wxpay";
        } else if (fromWx > 0) {
            getway = "wxpay";
        } else {
            getway = "balancepay";
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", type == null ? "" : type);
        params.put("reward_id", rewardId == null ? "" : rewardId);
        params.put("amount", String.valueOf(amount));
        params.put("getway", getway);

        HttpHelper.getInstance().getWinxinPayResult(params, new BaseSubscriber<PayOrderData>(activity, true) {
            @Override
            public void onSuccess(PayOrderData result) {
                paying = false;
                if (result == null || result.getCode() != 10000 || result.getData() == null) {
                    activity.showBlankToast(result == null ? "支付失败" : result.getMsg());
                    return;
                }
                PayOrderData.DataBean data = result.getData();
                if (payResultStateListener != null) {
                    payResultStateListener.payResultOrder(data.getOrder_id());
                } else {
                    askResultWhenBack(data);
                }
                if (!data.getPaySuccess() && data.getPay_data() != null) {
                    PlatPayUtils.wxPay(activity, data.getPay_data());
                }
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                paying = false;
            }
        });
    }

    /**
     * The pay result screen asks the server about the order; it is started for a result, so the
     * host learns whether it was paid.
     */
    private void askResultWhenBack(final PayOrderData.DataBean data) {
        if (data.getPaySuccess()) {
            openResult(data.getOrder_id(), true);
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle() {
            @Override
            public void onActivityResumed(Activity resumed) {
                super.onActivityResumed(resumed);
                if (resumed == activity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    openResult(data.getOrder_id(), false);
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                super.onActivityDestroyed(destroyed);
                if (destroyed == activity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    private void openResult(String orderId, boolean settled) {
        Map<String, String> map = new HashMap<>();
        map.put(PayResultActivity.ORDER_ID, orderId);
        if (settled) {
            map.put(PayResultActivity.AL_SUCCESS_KEY, "1");
        }
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtras(MapUtils.transMapToBundle(map));
        activity.startActivityForResult(intent, 0);
    }
}
