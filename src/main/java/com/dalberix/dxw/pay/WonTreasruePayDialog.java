/*
 * Keeps the vote count in votes, starting at 1 and stepped by minus and plus between 1 and
 * maxVotes. After each step updateVotes redraws the count, the cost and the button from votes *
 * payUnit against the fixed balance. The confirm button takes one of three paths from the same
 * numbers: a toast when no votes remain, pay when the balance covers the cost, and otherwise the
 * recharge screen. pay merges the caller's params with amount and pay_type and reports the
 * server's answer; the dialog stays open, and what to do after a result is left to the listener.
 */
package com.dalberix.dxw.pay;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.pay.bean.PayType;
import com.dalberix.dxw.uc.accountrecharge.view.RechargeActivity;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Buys votes for a stock in the limit-up lottery (FragmentWonTreasure). The user picks how many of
 * the remaining votes to cast; each costs payUnit coins. When the balance covers them, the coins
 * are paid with /lhbapp/reward/hbpay with the stock's params, and only the server's success answer
 * reaches paySuccess. When it does not, the button opens the recharge screen and calls gotoCharge.
 */
public class WonTreasruePayDialog extends Dialog {

    /**
     * Has no data arguments and, inside this class, shadows the package's generic
     * PayResultListener.
     */
    public interface PayResultListener {
        void paySuccess();

        void payFailed();

        void gotoCharge();
    }

    private final BaseActivity activity;
    private final int payType;
    private final int payUnit;
    private final int balance;
    private final int maxVotes;
    /**
     * pay copies this into a new map, so adding amount and pay_type leaves the caller's map
     * unchanged; it may be null.
     */
    private final HashMap<String, String> params;
    private final PayResultListener listener;
    /**
     * Starts at 1 even when maxVotes is 0, which is why the confirm button checks maxVotes before
     * the cost.
     */
    private int votes = 1;
    private boolean paying;

    private TextView tvCount;
    private TextView tvAmount;
    private TextView tvTips;
    private TextView tvOk;

    public WonTreasruePayDialog(BaseActivity activity, String title, int payType, int payUnit, int balance, int maxVotes,
                                String targetPrefix, String targetName, HashMap<String, String> params,
                                PayResultListener listener) {
        super(activity);
        this.activity = activity;
        this.payType = payType;
        this.payUnit = payUnit;
        this.balance = balance;
        this.maxVotes = maxVotes;
        this.params = params;
        this.listener = listener;
        // Plain string concatenation, so a null prefix or name shows as "null" in the text.
        setupView(title, targetPrefix + " " + targetName);
    }

    private void setupView(String title, String target) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_won_treasure_pay, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ScreenUtils.dip2px(activity, 300f), WindowManager.LayoutParams.WRAP_CONTENT);

        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_target)).setText(target);
        ((TextView) view.findViewById(R.id.tv_balance)).setText("余额：" + CommonPayDialog.coinText(payType, balance));
        tvCount = (TextView) view.findViewById(R.id.tv_count);
        tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);

        view.findViewById(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound: votes never drops below 1.
                if (votes > 1) {
                    votes--;
                    updateVotes();
                }
            }
        });
        view.findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound: with maxVotes 0 or less, plus does nothing.
                if (votes < maxVotes) {
                    votes++;
                    updateVotes();
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maxVotes <= 0) {
                    activity.showBlankToast("没有剩余票数");
                } else if (balance >= votes * payUnit) {
                    pay();
                } else {
                    // PayTypeHubi maps to TYPE_HUBI; any other payType maps to TYPE_LONGBI.
                    RechargeActivity.actionStart(activity, payType == PayType.PayTypeHubi
                            ? RechargeActivity.TYPE_HUBI : RechargeActivity.TYPE_LONGBI);
                    if (listener != null) {
                        // Called after the recharge screen is started; the dialog is not
                        // dismissed.
                        listener.gotoCharge();
                    }
                }
            }
        });
        updateVotes();
    }

    private void updateVotes() {
        // Plain int product; the same expression is used for the request amount in pay.
        int cost = votes * payUnit;
        tvCount.setText(String.valueOf(votes));
        tvAmount.setText(CommonPayDialog.coinText(payType, cost));
        boolean enough = balance >= cost;
        tvTips.setVisibility(enough ? View.GONE : View.VISIBLE);
        tvTips.setText("余额不足，请先充值");
        tvOk.setText(enough ? "确认投票" : "去充值");
    }

    private void pay() {
        // Blocks repeated taps while a request is in flight; both callbacks reset the flag.
        if (paying) return;
        paying = true;
        Map<String, String> request = new HashMap<>();
        if (params != null) {
            request.putAll(params);
        }
        // Put after putAll, so these two values override any amount or pay_type keys in params.
        request.put("amount", String.valueOf(votes * payUnit));
        request.put("pay_type", String.valueOf(payType));
        HttpHelper.getInstance().getRetrofitService().hubiPay(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResBean>(activity, true) {
                    @Override
                    public void onSuccess(ResBean result) {
                        paying = false;
                        // The flag is reset before this early return, so a null listener can still
                        // pay again.
                        if (listener == null) return;
                        // Success needs a non-null result with isSuccess; any other answer counts
                        // as a failure.
                        if (result != null && result.isSuccess()) {
                            listener.paySuccess();
                        } else {
                            listener.payFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the flag is reset and the
                        // listener gets payFailed.
                        super.onError(e);
                        paying = false;
                        if (listener != null) {
                            listener.payFailed();
                        }
                    }
                });
    }
}
