/*
 * Every input is fixed at construction and the view is built then, so only extraParam can change
 * later, and it must be set before the pay button is pressed. isEnough picks the pay or the
 * recharge path once, while the view is built. pay builds the request map with extraParam last,
 * and the paying flag blocks repeat taps until an answer or error resets it.
 */
package com.dalberix.dxw.pay;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.PayType;
import com.dalberix.dxw.uc.accountrecharge.view.RechargeActivity;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays a product with the in-app coins (龙币 / 虎币). It shows what is bought, the price and the
 * balance, and the coupon when one is used. When the balance (or the coupon) covers the price,
 * "确认支付" asks the server to take the coins: a product with a reward_id goes to
 * /lhbapp/reward/hbpay, a subscription without one to /lhbapp/subscribe/add. Only the server's
 * success answer reaches paySuccess; any other answer reaches payFailed. When the balance is short,
 * the button opens the recharge screen of that coin and calls gotoCharge. The dialog closes only
 * by the close mark or by its owner.
 */
public class CommonPayDialog extends Dialog {

    private final BaseActivity activity;
    private final String title;
    private final int payType;
    /**
     * amount and balance are in the unit that coinText expects for payType.
     */
    private final int amount;
    private final int balance;
    private final String expiredDate;
    private final String type;
    private final String rewardId;
    private final CouponBean coupon;
    private final PayResultListener listener;
    private Map<String, String> extraParam;
    /**
     * Set when a request starts and cleared by its answer or error, so a second tap cannot send a
     * second payment meanwhile.
     */
    private boolean paying;

    public CommonPayDialog(BaseActivity activity, String title, int payType, int amount, int balance, String expiredDate,
                           String type, String rewardId, PayResultListener listener) {
        this(activity, title, payType, amount, balance, expiredDate, type, rewardId, null, listener);
    }

    public CommonPayDialog(BaseActivity activity, String title, int payType, int amount, int balance, String expiredDate,
                           String type, String rewardId, CouponBean coupon, PayResultListener listener) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.payType = payType;
        this.amount = amount;
        this.balance = balance;
        this.expiredDate = expiredDate;
        this.type = type;
        this.rewardId = rewardId;
        this.coupon = coupon;
        this.listener = listener;
        // The view is built here, so later calls do not change what is shown.
        setupView();
    }

    /**
     * Extra request parameters sent with the payment (e.g. the item being bought).
     */
    public void setExtraParam(Map<String, String> extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * With a coupon the server tells what is left to recharge; without one the balance must cover
     * the price.
     */
    private boolean isEnough() {
        if (coupon != null) {
            // With a coupon the balance is ignored: an empty or "0" recharge counts as enough,
            // e.g. recharge "5" shows the recharge button even when the balance covers the price.
            return TextUtils.isEmpty(coupon.recharge) || "0".equals(coupon.recharge);
        }
        return balance >= amount;
    }

    /**
     * e.g. a 虎币 type with 30 gives "30虎币"; any other type converts the value with fenToYuanString
     * and adds "龙币".
     */
    static String coinText(int payType, int value) {
        if (payType == PayType.PayTypeHubi) {
            return value + "虎币";
        }
        return YuanFenTrans.fenToYuanString(value) + "龙币";
    }

    private void setupView() {
        // Must come before setContentView, since a Dialog window feature cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_common_pay, null);
        setContentView(view);
        // Only outside taps are blocked; cancelable is left as it is.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // 300dp converted to pixels for the width; height wraps the content.
        window.setLayout(ScreenUtils.dip2px(activity, 300f), WindowManager.LayoutParams.WRAP_CONTENT);

        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_amount)).setText(coinText(payType, amount));
        ((TextView) view.findViewById(R.id.tv_balance)).setText("余额：" + coinText(payType, balance));

        TextView tvExpired = (TextView) view.findViewById(R.id.tv_expired_date);
        if (TextUtils.isEmpty(expiredDate)) {
            tvExpired.setVisibility(View.GONE);
        } else {
            tvExpired.setText("有效期至：" + expiredDate);
        }

        View vgCoupon = view.findViewById(R.id.vg_coupon);
        if (coupon == null) {
            vgCoupon.setVisibility(View.GONE);
        } else {
            // Shows the coupon name, then " -" with the discount price and unit when a price is
            // given; a null unit adds nothing and an empty price leaves the name alone.
            String deduction = TextUtils.isEmpty(coupon.discount_price) ? ""
                    : " -" + coupon.discount_price + (coupon.discount_unit == null ? "" : coupon.discount_unit);
            ((TextView) view.findViewById(R.id.tv_coupon)).setText(coupon.name + deduction);
        }

        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        if (isEnough()) {
            tvTips.setVisibility(View.GONE);
            tvOk.setText("确认支付");
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pay();
                }
            });
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("余额不足，请先充值");
            tvOk.setText("去充值");
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The recharge screen matches payType; the dialog stays open.
                    RechargeActivity.actionStart(activity, payType == PayType.PayTypeHubi
                            ? RechargeActivity.TYPE_HUBI : RechargeActivity.TYPE_LONGBI);
                    if (listener != null) {
                        listener.gotoCharge();
                    }
                }
            });
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void pay() {
        if (paying) return;
        paying = true;
        Map<String, String> params = new HashMap<>();
        params.put("amount", String.valueOf(amount));
        params.put("pay_type", String.valueOf(payType));
        // A null type is sent as an empty string.
        params.put("type", type == null ? "" : type);
        if (!TextUtils.isEmpty(rewardId)) {
            params.put("reward_id", rewardId);
        }
        if (coupon != null && !TextUtils.isEmpty(coupon.id)) {
            params.put("coupon_id", coupon.id);
        }
        if (extraParam != null) {
            // Added last, so a key here replaces the same key set above, such as amount.
            params.putAll(extraParam);
        }

        // No reward id sends hubiSubscribe, otherwise hubiPay.
        Observable<ResBean> request = TextUtils.isEmpty(rewardId)
                ? HttpHelper.getInstance().getRetrofitService().hubiSubscribe(params)
                : HttpHelper.getInstance().getRetrofitService().hubiPay(params);
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean>(activity, true) {
                    @Override
                    public void onSuccess(ResBean result) {
                        // Reset before the listener check so the button works again even with no
                        // listener.
                        paying = false;
                        if (listener == null) return;
                        if (result != null && result.isSuccess()) {
                            listener.paySuccess(toTips(result.getData()));
                        } else {
                            // A null answer reports "支付失败"; otherwise the server's message is
                            // passed on.
                            listener.payFailed(result == null ? "支付失败" : result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the flag is reset and the listener
                        // told.
                        super.onError(e);
                        paying = false;
                        if (listener != null) {
                            listener.payFailed("支付失败");
                        }
                    }
                });
    }

    /**
     * The data of the pay answer as PaySuccessTips (title, desc); null when it has none.
     */
    private static PaySuccessTips toTips(Object data) {
        if (data == null) return null;
        try {
            // Round-trips the data through JSON to turn whatever type it was parsed into into
            // PaySuccessTips; a conversion error gives null, so listeners must accept null tips.
            return GsonHelper.getGson().fromJson(GsonHelper.getGson().toJson(data), PaySuccessTips.class);
        } catch (Exception e) {
            return null;
        }
    }
}
