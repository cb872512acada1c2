/*
 * A bottom sheet dialog lists subscription options and lets the user pick one, a coupon and WeChat
 * or Alipay, then either returns the choice through PayOptionSelectResultListener or starts a
 * third-party payment. updateView stores the data and calls refreshOption for the option whose
 * current flag is 1, which rebuilds the event, pay info, gift and platform sections; a selection
 * change in the adapter calls refreshOption again. selectedCoupon, selectedPayType and thirdPay
 * are state shared across these steps. show registers with the event bus and the activity
 * lifecycle callbacks, and dismiss undoes both. A payment result comes back either as a host
 * resume forwarded to the payment wrapper or as a RechargeSuccessEvent.
 */
package com.dalberix.dxw.pay.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.pay.RechargeSuccessEvent;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.dialog.CouponChooseDialog;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.homepage.kingregion.adapter.ProductPayOptionAdapter;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.YuanFenTrans;
import com.dalberix.dxw.pay.bean.AgreementItem;
import com.dalberix.dxw.pay.bean.CountEventData;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.ProductCouponData;
import com.dalberix.dxw.pay.bean.ProductGift;
import com.dalberix.dxw.pay.bean.ProductPayOption;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.pay.thirdpay.AliPayWrap;
import com.dalberix.dxw.pay.thirdpay.ThridPay;
import com.dalberix.dxw.pay.thirdpay.WXPayWrap;
import com.dalberix.dxw.pay.utils.PayDialogUtils;
import com.dalberix.dxw.pay.wrap.CommonCountDownWrap;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ParamTextBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.UnScrollListView;
import com.socks.library.KLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListSelectDialog extends Dialog implements Application.ActivityLifecycleCallbacks {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_intro)
    TextView tvVideoIntro;
    @BindView(R.id.lv_product_list)
    UnScrollListView lvProductList;
    @BindView(R.id.vg_event)
    ViewGroup vgEvent;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.iv_event)
    ImageView ivEvent;
    @BindView(R.id.vg_last_time)
    ViewGroup vgLastTime;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.vg_gift)
    ViewGroup vgGift;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.iv_coupon_arrow)
    ImageView ivCouponArrow;
    @BindView(R.id.vg_coupon)
    ViewGroup vgCoupon;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_balance_desc)
    TextView tvBalanceDesc;
    @BindView(R.id.tv_deduction_money)
    TextView tvDeductionMoney;
    @BindView(R.id.vg_balance)
    ViewGroup vgBalance;
    @BindView(R.id.tv_amount_recharge)
    TextView tvAmountRecharge;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.vg_weixin)
    ViewGroup vgWeixin;
    @BindView(R.id.vg_ali)
    ViewGroup vgAli;
    @BindView(R.id.vg_pay_platform)
    ViewGroup vgPayPlatform;
    @BindView(R.id.vg_deduction)
    ViewGroup vgDeduction;
    @BindView(R.id.v_gift_bottom_line)
    View vGiftBottomLine;
    @BindView(R.id.v_coupon_bottom_line)
    View vCouponBottomLine;

    /**
     * Host activity; onActivityResumed compares it by identity so that only this activity's resume
     * reaches the payment wrapper.
     */
    private BaseActivity activity;
    /**
     * Replaced on every updateView call; getCurrentOption and countDownTask read its list.
     */
    private PayOptionsData payOptions;
    private ProductPayOptionAdapter optionAdapter;
    private PayOptionSelectResultListener resultListener;
    private String selectedPayType;// 记录选中商品的类型，刷新数据后恢复选中

    /**
     * Recreated around vgLastTime by each updateView before refreshOption runs, so updateEvent can
     * call setData on it.
     */
    private CommonCountDownWrap countDownWrap;
    /**
     * Created after updateView in the constructor; it is only read when startPay builds a payment
     * wrapper from a confirm tap.
     */
    private QcgWebView webView;
    /**
     * It is only ever set to true, in onRecharge, so only the first success event per dialog
     * instance reaches the listener.
     */
    private boolean paySuccessHandled = false;// 标记支付成功是否已经处理过

    /**
     * initWindow must run before updateView because it binds the views that updateView fills.
     */
    public ProductListSelectDialog(BaseActivity activity, @NonNull PayOptionsData options, PayOptionSelectResultListener resultListener) {
        super(activity);

        this.activity = activity;
        this.resultListener = resultListener;
        setCanceledOnTouchOutside(false);

        // requestWindowFeature has to come before initWindow calls setContentView, or Android
        // rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initWindow(activity);
        updateView(options);
        webView = new QcgWebView(activity);
    }

    /**
     * Set by startPay; cleared after its resume has been forwarded once, or on dismiss.
     */
    private ThridPay thirdPay;

    /**
     * WeChat is used when its platform flag is selected; any other state falls to Alipay. Only
     * failure is forwarded from this listener; onPaySuccess is reached through onRecharge instead.
     */
    private void startPay(SubscribeInfo data) {
        PayResultListener listener = new PayResultListener<PaySuccessTips>() {
            @Override
            public void payFailed(String msg) {
                super.payFailed(msg);
                if (resultListener != null) {
                    resultListener.onPayFailed(msg);
                }
            }
        };
        if (getCurrentOption().wxpay_support.isSelected()) {
            thirdPay = new WXPayWrap(activity, webView, listener);
        } else {
            thirdPay = new AliPayWrap(activity, webView, listener);
        }

        // The server's params are copied into a new map so that adding coupon_id does not change
        // data.param.
        Map<String, String> params = new HashMap<>();
        if (data.param != null) {
            params.putAll(data.param);
        }

        if (selectedCoupon != null) {
            params.put("coupon_id", selectedCoupon.id);// 优惠卷支付
        }
        thirdPay.startPay(data, params);
    }

    /**
     * Returns the first option whose current field is 1, or null when none is flagged.
     */
    private ProductPayOption getCurrentOption() {
        ProductPayOption option = null;

        int length = payOptions.list.size();
        for (int i = 0; i < length; i++) {
            ProductPayOption cacheOption = payOptions.list.get(i);
            if (cacheOption.current == 1) {
                option = cacheOption;
                return option;
            }
        }

        return option;
    }

    /**
     * The zero decor padding and the screen-width layout make the sheet span the whole width at
     * the bottom, and the transparent background lets the layout's own shape show.
     */
    private void initWindow(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_product_list, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setLayout(ScreenUtils.getScreenW(activity), ViewGroup.LayoutParams.WRAP_CONTENT);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The checks run in this order: data missing closes the dialog, an unchecked agreement
        // shows a toast, no current option does nothing. Then the result is returned without a
        // payment app when the balance or the coupon covers the price.
        NoDoubleClickListener okListener = new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                if (payOptions == null || payOptions.list == null) {
                    dismiss();
                    return;
                }

                if (!cbAgreement.isChecked()) {
                    activity.showBlankToast("请先阅读并勾选同意服务协议！ ");
                    return;
                }

                ProductPayOption option = getCurrentOption();
                if (option == null) {
                    return;
                }

                // With no coupon, only info.isEnough decides; a short balance falls through to
                // startPay.
                if (selectedCoupon == null) {
                    if (option.pay_info.isEnough()) {// 余额足够 支付
                        if (resultListener != null) {
                            resultListener.onResult(option, selectedCoupon);
                        }
                        dismiss();
                        return;
                    }
                } else {
                    // With a coupon, only its recharge string decides, e.g. "0" or empty returns
                    // the result here, while "12" goes on to startPay.
                    if (TextUtils.isEmpty(selectedCoupon.recharge) || "0".equals(selectedCoupon.recharge)) {// 优惠卷抵扣之后为0
                        if (resultListener != null) {
                            resultListener.onResult(option, selectedCoupon);
                        }
                        dismiss();
                        return;
                    }
                }


                // Reached only when the balance (with no coupon) or the coupon still leaves an
                // amount to recharge.
                startPay(option.pay_info);

            }
        };
        okListener.setMinDelay(2000);
        tvOk.setOnClickListener(okListener);
    }

    /**
     * Reset and then chosen again by every updatePayInfo call; startPay, refreshOption and the
     * confirm handler read it.
     */
    private CouponBean selectedCoupon = null;// 被选中的优惠券

    /**
     * An empty discount_price gives an empty prefix and color_f2233b; otherwise the prefix is "-"
     * plus discount_price, e.g. 5 becomes -5, with font_assist_2. discount_unit is passed to
     * SpanUtils.rightColor with that color.
     */
    private void updateCouponText() {
        if (selectedCoupon != null) {
            boolean isWithoutCoupon = TextUtils.isEmpty(selectedCoupon.discount_price);
            String couponDesc = isWithoutCoupon ? "" : "-" + selectedCoupon.discount_price;
            int resId = isWithoutCoupon ? R.color.color_f2233b : R.color.font_assist_2;
            tvCouponMoney.setText(SpanUtils.rightColor(couponDesc, selectedCoupon.discount_unit
                    , activity.getResources().getColor(resId)));
        } else {
            tvCouponMoney.setText("不使用优惠券");
        }
    }


    /**
     * With no event, the banner and countdown are cleared and price_desc is shown only when it is
     * non-empty. With an event, the countdown is given a PageContext whose getLastTime reads
     * event.last_time on each call, and countDownTask decrements that same field.
     */
    private void updateEvent(CountEventData event) {
        if (event == null) {
            vgEvent.setVisibility(View.GONE);
            countDownWrap.setData(null);
            tvProductDesc.setText(payOptions.price_desc);
            tvProductDesc.setVisibility(TextUtils.isEmpty(payOptions.price_desc) ? View.GONE : View.VISIBLE);
        } else {
            tvProductDesc.setVisibility(View.VISIBLE);
            vgEvent.setVisibility(View.VISIBLE);

            ImageLoaderUtil.displayImage(ivEvent, event.image_event);
            countDownWrap.setData(new CommonCountDownWrap.PageContext() {

                @Override
                public boolean isPageOver() {
                    // The countdown treats the page as over as soon as the dialog is no longer
                    // showing.
                    return ! ProductListSelectDialog.this.isShowing();
                }

                @Override
                public String getLastTimeDesc() {
                    return event.last_time_desc;
                }

                @Override
                public int getLastTime() {
                    return event.last_time;
                }

                // Left empty because countDownTask already decrements last_time once a second for
                // every option.
                @Override
                public void countDownLastTime() {
                }
            });
        }
    }

    /**
     * Each gift entry's key becomes a clickable span inside giftProduct.text that opens that
     * entry's param; the keys and listeners are kept in two lists with matching indexes.
     */
    private void updateGift(ProductGift giftProduct) {
        if (giftProduct == null) {
            vgGift.setVisibility(View.GONE);
        } else {
            vgGift.setVisibility(View.VISIBLE);
            List<String> clickContent = new ArrayList<>();
            List<View.OnClickListener> listeners = new ArrayList<>();
            if (giftProduct.list != null) {
                for (int i = 0; i < giftProduct.list.size(); i++) {
                    final ParamTextBean t = giftProduct.list.get(i);
                    clickContent.add(t.key);
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivitySwitchCenter.switchByParam(t.param);
                        }
                    };
                    listeners.add(listener);
                }
            }

            String text = giftProduct.icon.url;
            ImageLoaderUtil.displayImage(ivGift, text);
            tvGift.setText(SpanUtils.clickSpan(giftProduct.text, ResUtils.getColorResource(R.color.font_blue),
                    clickContent, listeners));
            // LinkMovementMethod is needed for the clickable spans to receive taps.
            tvGift.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Each call reflects the current option's selection and rebinds both click handlers to that
     * option. A tap on an unusable platform shows its tips, a tap on the selected one does
     * nothing, and any other tap flips both is_select flags and calls this method again to redraw.
     */
    private void updatePayPlatform() {
        final ProductPayOption payOption = getCurrentOption();

        vgWeixin.setSelected(payOption.wxpay_support.isSelected());
        vgWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!payOption.wxpay_support.isUseable()) {
                    ToastUtils.showSingleToast(payOption.wxpay_support.tips);
                    return;
                }

                if (payOption.wxpay_support.isSelected()) {
                    return;// 当前已选中 不处理
                }

                // Setting one flag to 1 and the other to 0 keeps at most one platform selected,
                // which startPay relies on to choose its wrapper.
                payOption.wxpay_support.is_select = 1;
                payOption.alipay_support.is_select = 0;
                updatePayPlatform();
            }
        });

        vgAli.setSelected(payOption.alipay_support.isSelected());
        vgAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!payOption.alipay_support.isUseable()) {
                    ToastUtils.showSingleToast(payOption.alipay_support.tips);
                    return;
                }

                if (payOption.alipay_support.isSelected()) {
                    return;// 当前已选中 不处理
                }

                payOption.alipay_support.is_select = 1;
                payOption.wxpay_support.is_select = 0;
                updatePayPlatform();
            }
        });
    }

    /**
     * updatePayInfo must run before the order time is read, because it chooses selectedCoupon,
     * whose subscribe_cycle then replaces the option's.
     */
    private void refreshOption(ProductPayOption option) {
        updateEvent(option.event);
        updatePayInfo(option.pay_info, option.coupon_data);
        updateGift(option.gift_product);
        updatePayPlatform();

        String orderTime = option.subscribe_cycle;
        if (selectedCoupon != null) {
            orderTime = selectedCoupon.subscribe_cycle;
        }

        tvOrderTime.setText(orderTime);
    }


    /**
     * Rebuilds the coupon row, balance deduction, recharge amount, platform visibility and confirm
     * label for one option, and picks selectedCoupon along the way.
     */
    private void updatePayInfo(SubscribeInfo info, ProductCouponData couponData) {
        selectedCoupon = null;// 重置选中的优惠券

        // With no pay info, the coupon stays cleared and every other view keeps its previous
        // content.
        if (info == null) {
            return;
        }

        boolean isBalanceEnough = true;
        boolean isCoupon = false;

        if (couponData == null || couponData.isProductNoneCoupon()) {
            vgCoupon.setVisibility(View.GONE);
        } else {
            vgCoupon.setVisibility(View.VISIBLE);
            ivCoupon.setVisibility(View.GONE);
            // In this case the first coupon in the list is preselected and isCoupon relabels the
            // button; with an empty list, nothing is preselected.
            if (couponData.isNeedGetCoupon()) {
                // 需要领取优惠券
                tvCouponMoney.setText(SpanUtils.rightColor(couponData.text, "  领券",
                        ResUtils.getColorResource(R.color.font_blue)));
                ivCouponArrow.setVisibility(View.VISIBLE);
                // Tapping here only tells the listener; new coupon data reaches the dialog through
                // a later updateView call.
                tvCouponMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (resultListener != null) {
                            resultListener.onUserReceiveCoupon();
                        }
                    }
                });

                if (couponData.list != null && couponData.list.size() > 0) {
                    isCoupon = true;
                    selectedCoupon = couponData.list.get(0);
                }
            } else {
                // No coupon applies in this state, so the arrow is hidden and the old click
                // handler is removed.
                if (couponData.isCouponGetedAndNotMatched()) {// 已领券但不匹配
                    tvCouponMoney.setText(couponData.text);
                    ivCouponArrow.setVisibility(View.GONE);
                    tvCouponMoney.setOnClickListener(null);
                } else if (couponData.isProductPayGain()) {
                    // 支付成功后返券
                    tvCouponMoney.setText(couponData.text);
                    ivCouponArrow.setVisibility(View.GONE);
                    tvCouponMoney.setOnClickListener(null);
                    ivCoupon.setVisibility(View.VISIBLE);
                    // The icon size comes from the server in dp and is converted to pixels.
                    ivCoupon.getLayoutParams().width = ScreenUtils.dip2px(activity, couponData.icon.w);
                    ivCoupon.getLayoutParams().height = ScreenUtils.dip2px(activity, couponData.icon.h);
                    ImageLoaderUtil.displayImage(ivCoupon, couponData.icon.url);
                    ivCoupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivitySwitchCenter.switchByParam(couponData.param);
                        }
                    });
                } else {
                    // 选择用户优惠券
                    ivCouponArrow.setVisibility(View.VISIBLE);
                    tvCouponMoney.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bean passed to onChooseConfirm is not used; rerunning
                            // updatePayInfo picks up the chosen coupon from the list's isSelect
                            // flags.
                            CouponChooseDialog dialog = new CouponChooseDialog(activity, couponData.list, new CouponChooseDialog.Event() {
                                @Override
                                public void onChooseConfirm(CouponBean bean) {
                                    updatePayInfo(getCurrentOption().pay_info, getCurrentOption().coupon_data);

                                    String orderTime = getCurrentOption().subscribe_cycle;
                                    if (selectedCoupon != null) {
                                        orderTime = selectedCoupon.subscribe_cycle;
                                    }

                                    tvOrderTime.setText(orderTime);
                                }
                            });

                            dialog.show();
                        }
                    });

                    // If several coupons are flagged as selected, the last one in the list wins;
                    // if none is, selectedCoupon stays null.
                    for (int i = 0; i < couponData.list.size(); i++) {
                        if (couponData.list.get(i).isSelect()) {
                            selectedCoupon = couponData.list.get(i);
                        }
                    }

                    updateCouponText();
                }
            }
        }


        // The balance row is hidden when cash is zero or negative, but the values below are still
        // computed.
        if (info.cash <= 0) {
            vgBalance.setVisibility(View.GONE);
        } else {
            vgBalance.setVisibility(View.VISIBLE);
        }

        // cash is in fen and is shown in yuan; tmp is also reused as the deduction when the
        // balance is short.
        String tmp = YuanFenTrans.fenToYuanString(info.cash);
        tvBalanceDesc.setText(String.format("余额抵扣(余额:%s龙币)", tmp));

        String deductionMoney;
        String rechargeText = "¥0";
        // Without a coupon, an enough balance deducts the converted amount and leaves ¥0 to pay. A
        // short balance deducts all of the cash and shows info.recharge prefixed with ¥, without
        // conversion.
        if (selectedCoupon == null) {
            isBalanceEnough = info.isEnough();
            if (info.isEnough()) {// 余额足够抵扣
                // amount is converted from fen to a yuan string in the same way as cash, and the
                // minus is added as a prefix.
                deductionMoney = "-" + YuanFenTrans.fenToYuanString(info.amount);
            } else {
                deductionMoney = "-" + tmp;
                rechargeText = "¥" + info.recharge;
            }
        } else {
            // isBalanceEnough starts as true, so with a coupon info.isEnough is not consulted. For
            // example, recharge "0" shows "-" plus balance_deduction and ¥0, while recharge "12"
            // shows "-" plus tmp and ¥12.
            if (!TextUtils.isEmpty(selectedCoupon.recharge) && !"0".equals(selectedCoupon.recharge)) {// 优惠卷抵扣之后仍需充值
                isBalanceEnough = false;
            }

            if (isBalanceEnough) {
                deductionMoney = "-" + selectedCoupon.balance_deduction;
            } else {
                deductionMoney = "-" + tmp;
                rechargeText = "¥" + selectedCoupon.recharge;
            }
        }

        tvDeductionMoney.setText(SpanUtils.leftColor(deductionMoney, "龙币", ResUtils.getColorResource(R.color.color_f2233b)));
        tvAmountRecharge.setText(rechargeText);

        // When nothing is left to pay, the platform choice is hidden, matching the confirm
        // handler, which then skips startPay.
        if (isBalanceEnough) {// 余额足够 则不显示支付方式
            vgPayPlatform.setVisibility(View.GONE);
        } else {
            vgPayPlatform.setVisibility(View.VISIBLE);
        }

        // isCoupon is set only in the case where a coupon still has to be received first.
        if (isCoupon) {
            tvPayDesc.setText("领券后支付");
            tvOk.setText("领券订阅");
        } else {
            tvPayDesc.setText("剩余应付");
            tvOk.setText("确认订阅");
        }
    }


    /**
     * Clearing thirdPay stops a later host resume from reaching a finished dialog's payment.
     * countDownTask is not removed here; it stops rescheduling itself on its next run because
     * isShowing is false.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        thirdPay = null;
        // Otto's unregister throws for an object that is not registered, for example after a
        // dismiss with no show before it; the catch absorbs that.
        try {
            BusProvider.getInstance().unregister(this);
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only onActivityResumed does any work; the other callbacks are required by
     * ActivityLifecycleCallbacks.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * The try keeps an exception from the payment wrapper from escaping into the application's
     * lifecycle dispatch.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        try {

            // Only a resume of the host activity while a payment exists is forwarded, and only
            // once per payment. The payment is then cleared, and the callbacks stay registered
            // until dismiss, so a later payment is forwarded too.
            if (this.activity == activity && thirdPay != null) {
                thirdPay.onActivityResume();
                thirdPay = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Delivered by the bus only between show and dismiss. Events that arrive while the dialog is
     * hidden are dropped; the first success is passed on for the option current at that moment,
     * followed by the gift coupon and add-contact dialogs.
     */
    @Subscribe
    public void onRecharge(RechargeSuccessEvent event) {// 支付成功
        KLog.i("");
        if (!isShowing()) {
            return;
        }
        
        if (!paySuccessHandled && resultListener != null) {
            resultListener.onPaySuccess(getCurrentOption(), event.tips);
            paySuccessHandled = true;
            PayDialogUtils.showGiftCouponDialog(activity, event.coupon);
            PayDialogUtils.showWxAddDialog(activity, event.wx_param);
        }
    }

    /**
     * Created without a Looper, so it posts to the looper of the thread that built the dialog.
     */
    private Handler handler = new Handler();
    /**
     * Once a second, decrements last_time for every option that has an event, not only the current
     * one, so switching options shows the time already elapsed. For example, 60 becomes 57 after
     * three runs. It stops rescheduling once the dialog is hidden or the data is gone.
     */
    private Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            if (!isShowing() || payOptions == null || payOptions.list == null) {
                return;
            }

            for (int i = 0; i < payOptions.list.size(); i++) {
                ProductPayOption payOption = payOptions.list.get(i);

                if (payOption.event != null) {
                    payOption.event.last_time--;
                }
            }

            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Registration comes after super.show so that the bus and the lifecycle callbacks are active
     * only once the dialog is visible.
     */
    @Override
    public void show() {
        super.show();

        try {
            // Both registrations are undone in dismiss.
            BusProvider.getInstance().register(this);
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Can be called again with refreshed data. A null argument stores null and returns without
     * touching the views.
     */
    public void updateView(final PayOptionsData options) {
        payOptions = options;
        if (payOptions == null) {
            return;
        }
        tvVideoIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(payOptions.video_intro);
            }
        });
        // The intro link is hidden when video_intro is null; its listener reads payOptions at tap
        // time, so it follows later refreshes.
        tvVideoIntro.setVisibility(payOptions.video_intro == null ? View.GONE : View.VISIBLE);

        tvTitle.setText(payOptions.title);
        countDownWrap = new CommonCountDownWrap(vgLastTime);

        // This is empty on the first load, so the server's current flag decides. After that, a
        // data refresh reselects the option whose pay_info.type matches the user's last pick,
        // when one still does.
        if (!TextUtils.isEmpty(selectedPayType) && options.hasOptionOfType(selectedPayType)) {
            for (int i = 0; i < options.list.size(); i++) {
                ProductPayOption option = options.list.get(i);
                if (selectedPayType.equals(option.pay_info.type)) {
                    option.setSelect(true);
                } else {
                    option.setSelect(false);
                }
            }
        }

        // The adapter is created once and later refreshed in place. Its onSelectChanged reads the
        // option flagged current after the adapter's own handling, redraws for it and records its
        // pay_info.type for the reselection above.
        if (optionAdapter == null) {
            optionAdapter = new ProductPayOptionAdapter(activity, payOptions.list) {
                @Override
                protected void onSelectChanged() {
                    super.onSelectChanged();
                    ProductPayOption option = getCurrentOption();
                    refreshOption(option);
                    selectedPayType = option.pay_info.type;
                }
            };

            lvProductList.setAdapter(optionAdapter);
        } else {
            optionAdapter.refreshListData(payOptions.list);
        }

        // Redraws the option-dependent sections for the initial or restored selection, which also
        // resets selectedCoupon.
        refreshOption(getCurrentOption());

        // The agreement line is "阅读并同意" followed by every title with no separator. For example,
        // titles A and B give "阅读并同意AB", with A and B each a link to its own param.
        List<String> clickContent = new ArrayList<>();
        List<View.OnClickListener> listeners = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("阅读并同意");
        List<AgreementItem> agreements = payOptions.agreement;
        if (agreements != null) {
            for (final AgreementItem t : agreements) {
                sb.append(t.title);
                clickContent.add(t.title);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivitySwitchCenter.switchByParam(t.param);
                    }
                };
                listeners.add(listener);
            }
        }

        tvAgreement.setText(SpanUtils.clickSpan(sb.toString(), ResUtils.getColorResource(R.color.color_2765b9),
                clickContent, listeners));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The server's auto-check flag sets the box, and the confirm handler refuses to proceed
        // while it is unchecked.
        cbAgreement.setChecked(payOptions.isAutoCheck());

        // Removing before posting keeps repeated updateView calls from stacking tasks; two queued
        // tasks would lower last_time by 2 each second.
        handler.removeCallbacks(countDownTask);
        handler.postDelayed(countDownTask, 1000);
    }


    /**
     * onResult is called when no payment app is needed, onPayFailed comes from the payment
     * wrapper, onPaySuccess comes from the first success event, and onUserReceiveCoupon comes from
     * the receive-coupon tap.
     */
    public interface PayOptionSelectResultListener {
        void onResult(ProductPayOption payOptions, CouponBean selectedCoupon);

        void onPayFailed(String msg);

        void onPaySuccess(ProductPayOption payOptions, PaySuccessTips tips);

        void onUserReceiveCoupon();// 用户领取优惠券
    }
}
