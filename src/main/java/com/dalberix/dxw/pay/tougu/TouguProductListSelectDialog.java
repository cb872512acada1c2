/*
 * Bottom-sheet dialog in which the user picks one product pay option from a list, then a coupon
 * and WeChat or Alipay, and confirms. The constructor binds the views in initView and fills them
 * through updateView, which can be called again with new data. The option whose current flag is 1
 * drives bindOption, which binds its event countdown, coupon section, gift text, pay platforms and
 * order-time text. bindCoupon sets the shared selectedCoupon, which bindOption and the confirm
 * button read after it. Confirming needs the agreement box ticked and reports the option, the
 * coupon and the WeChat choice to the listener. A Handler task lowers every option's event
 * last_time once a second while the dialog shows.
 */
package com.dalberix.dxw.pay.tougu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.dialog.CouponChooseDialog;
import com.dalberix.dxw.pay.YuanFenTrans;
import com.dalberix.dxw.pay.bean.AgreementItem;
import com.dalberix.dxw.pay.bean.CountEventData;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.pay.bean.ProductCouponData;
import com.dalberix.dxw.pay.bean.ProductGift;
import com.dalberix.dxw.pay.bean.ProductPayOption;
import com.dalberix.dxw.pay.wrap.CommonCountDownWrap;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ParamTextBean;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;
import com.dalberix.library.widget.UnScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TouguProductListSelectDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_intro)
    TextView tvVideoIntro;
    @BindView(R.id.lv_product_list)
    UnScrollListView lvProductList;
    @BindView(R.id.vg_pay_platform)
    ViewGroup vgPayPlatform;
    @BindView(R.id.vg_weixin)
    ViewGroup vgWeixin;
    @BindView(R.id.vg_ali)
    ViewGroup vgAli;

    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;

    @BindView(R.id.vg_event)
    ViewGroup vgEvent;
    @BindView(R.id.iv_event)
    ImageView ivEvent;
    @BindView(R.id.vg_last_time)
    ViewGroup vgLastTime;
    @BindView(R.id.vg_coupon)
    ViewGroup vgCoupon;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.iv_coupon_arrow)
    ImageView ivCouponArrow;
    @BindView(R.id.v_coupon_bottom_line)
    View vCouponBottomLine;
    @BindView(R.id.vg_gift)
    ViewGroup vgGift;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.v_gift_bottom_line)
    View vGiftBottomLine;
    @BindView(R.id.tv_amount_recharge)
    TextView tvAmountRecharge;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    private Activity activity;
    /**
     * Holds the data last given to the constructor or updateView. The confirm handler, the video
     * link and the countdown task read this field, not a copy.
     */
    private PayOptionsData payOptions;
    private PayOptionSelectResultListener resultListener;

    private CommonCountDownWrap countDownWrap;
    /**
     * Holds the pay_info.type of the option the user last picked in the list. updateView uses it
     * to select that type again in new data.
     */
    private String selectedPayType;
    /**
     * Created by the first updateView that gets non-null data. Later updates pass their lists to
     * it through refreshListData.
     */
    private TouguProductPayOptionAdapter payOptionAdapter;
    /**
     * Coupon for the current option. bindCoupon resets it to null before it may choose one, and
     * the confirm handler passes it to onResult, so it can be null there.
     */
    private CouponBean selectedCoupon = null;

    public TouguProductListSelectDialog(Activity activity, @NonNull PayOptionsData data, PayOptionSelectResultListener listener) {
        super(activity);

        this.activity = activity;
        payOptions = data;
        resultListener = listener;

        setCanceledOnTouchOutside(false);
        // Android accepts window features only before content is set, and initView calls
        // setContentView, so this call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // initView binds the view fields that updateView then fills. If updateView ran first,
        // those fields would still be null.
        initView(activity);
        updateView(data);
    }

    /**
     * Scans in list order and returns the first option whose current is 1, or null if there is
     * none. It reads payOptions.list directly, so both must be set.
     */
    public ProductPayOption getCurrentOption() {
        int size = payOptions.list.size();
        for (int i = 0; i < size; i++) {
            ProductPayOption option = payOptions.list.get(i);
            if (option.current == 1) {
                return option;
            }
        }

        return null;
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_tougu_product_list, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        // A transparent background, bottom gravity, no decor padding and the full screen width
        // make the dialog sit flush against the bottom edge.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ScreenUtils.getScreenW(activity), ViewGroup.LayoutParams.WRAP_CONTENT);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Without data there is nothing to confirm, so the dialog just closes.
                if (payOptions == null || payOptions.list == null) {
                    dismiss();
                    return;
                }

                // An unticked agreement box blocks confirming. A toast is shown and the dialog
                // stays open.
                if (!cbAgreement.isChecked()) {
                    ToastUtils.showSingleToast("请先阅读并勾选同意服务协议！ ");
                    return;
                }
                //获取选中的产品参数，传递选中产品到回调
                ProductPayOption resultPayOption = null;
                int size = payOptions.list.size();
                for (int i = 0; i < size; i++) {
                    ProductPayOption option = payOptions.list.get(i);
                    if (option.current == 1) {
                        resultPayOption = option;
                        break;
                    }
                }
                // With no current option or no listener, the dialog closes without reporting. byWx
                // comes from the current option's WeChat flag, which the platform click handlers
                // keep opposite to the Alipay flag.
                if (resultPayOption != null && resultListener != null) {
                    resultListener.onResult(resultPayOption, selectedCoupon, getCurrentOption().wxpay_support.isSelected());
                }

                dismiss();
            }
        };
        noDoubleClickListener.setMinDelay(2000);
        tvOk.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Without an event, the price description takes the event's place and is hidden if empty. With
     * an event, its image and a countdown replace the description.
     */
    private void bindEvent(final CountEventData event) {
        if (event == null) {
            vgEvent.setVisibility(View.GONE);
            tvProductDesc.setText(payOptions.price_desc);
            tvProductDesc.setVisibility(TextUtils.isEmpty(payOptions.price_desc) ? View.GONE : View.VISIBLE);
        } else {
            tvProductDesc.setVisibility(View.GONE);
            vgEvent.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(ivEvent, event.image_event);
            // countDownWrap is made in updateView before bindOption runs, so it is set here. The
            // getters return the event's live fields, so any decrement made by countDownTask shows
            // in what they return. isPageOver turns true once the dialog is hidden.
            countDownWrap.setData(new CommonCountDownWrap.PageContext() {
                @Override
                public int getLastTime() {
                    return event.last_time;
                }

                @Override
                public String getLastTimeDesc() {
                    return event.last_time_desc;
                }

                @Override
                public boolean isPageOver() {
                    return !isShowing();
                }

                @Override
                public void countDownLastTime() {
                }
            });
        }
    }

    /**
     * Each gift list entry adds its key as a link inside giftProduct.text, with a listener that
     * opens its Param. Keys whose Param is null do nothing when tapped. giftProduct.icon must be
     * non-null here.
     */
    private void bindGift(final ProductGift giftProduct) {
        if (giftProduct == null) {
            vgGift.setVisibility(View.GONE);
        } else {
            vgGift.setVisibility(View.VISIBLE);
            List<String> giftTextList = new ArrayList<>();
            List<View.OnClickListener> listenerList = new ArrayList<>();
            if (giftProduct.list != null) {
                for (int i = 0; i < giftProduct.list.size(); i++) {
                    final ParamTextBean textBean = giftProduct.list.get(i);
                    giftTextList.add(textBean.key);
                    listenerList.add(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (textBean.param == null) {
                                return;
                            }
                            switchByParam(textBean.param.type, textBean.param.url, textBean.param.param);
                        }
                    });
                }
            }
            displayImage(ivGift, giftProduct.icon.url);
            tvGift.setText(SpanUtils.clickSpan(giftProduct.text, activity.getResources().getColor(R.color.font_blue), giftTextList, listenerList));
            // LinkMovementMethod makes the click spans in the text respond to taps.
            tvGift.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * A platform is shown only if it is usable, and its view takes its selected state from the
     * option. Tapping the other platform selects it, clears the first, and binds again so both
     * views update. Tapping the one already selected does nothing.
     */
    private void bindPayPlatform(final ProductPayOption payOption) {
        vgWeixin.setVisibility(payOption.wxpay_support.isUseable() ? View.VISIBLE : View.GONE);
        vgWeixin.setSelected(payOption.wxpay_support.isSelected());
        vgWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!payOption.wxpay_support.isUseable()) {
                    ToastUtils.showSingleToast(payOption.wxpay_support.tips);
                    return;
                }

                if (payOption.wxpay_support.isSelected()) {
                    return;
                }

                // The choice is stored on the option's own flags. Each option therefore keeps its
                // own platform choice, and the confirm handler reads it through getCurrentOption.
                payOption.wxpay_support.is_select = 1;
                payOption.alipay_support.is_select = 0;
                bindPayPlatform(payOption);
            }
        });

        vgAli.setVisibility(payOption.alipay_support.isUseable() ? View.VISIBLE : View.GONE);
        vgAli.setSelected(payOption.alipay_support.isSelected());
        vgAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!payOption.alipay_support.isUseable()) {
                    ToastUtils.showSingleToast(payOption.alipay_support.tips);
                    return;
                }

                if (payOption.alipay_support.isSelected()) {
                    return;
                }

                payOption.alipay_support.is_select = 1;
                payOption.wxpay_support.is_select = 0;
                bindPayPlatform(payOption);
            }
        });
    }

    /**
     * Gift and coupon icons are loaded through this hook, which does nothing here. The event image
     * is loaded directly through ImageLoaderUtil.
     */
    protected void displayImage(ImageView imageView, String url) {
    }

    /**
     * Resets selectedCoupon, then handles one of five coupon states. No coupon hides the section.
     * Claimable coupons preselect the first one. Claimed but not matching coupons show text only.
     * Pay-gain shows a linked icon. Otherwise the user picks from claimed coupons. At the end it
     * shows the amount due and the pay wording for the chosen case.
     */
    private void bindCoupon(final ProductPayOption payOption) {
        selectedCoupon = null;
        final ProductCouponData couponData = payOption.coupon_data;
        boolean hasUserCoupon = false;
        if (couponData == null || couponData.isProductNoneCoupon()) {
            vgCoupon.setVisibility(View.GONE);
        } else {
            vgCoupon.setVisibility(View.VISIBLE);
            // The icon stays hidden unless the pay-gain branch shows it.
            ivCoupon.setVisibility(View.GONE);
            if (couponData.isNeedGetCoupon()) {
                //默认选中第一张可领取的优惠券
                tvCouponMoney.setText(SpanUtils.rightColor(couponData.text, "  领券", activity.getResources().getColor(R.color.font_blue)));
                ivCouponArrow.setVisibility(View.VISIBLE);
                tvCouponMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (resultListener != null) {
                            resultListener.onUserReceiveCoupon();
                        }
                    }
                });
                List<CouponBean> list = couponData.list;
                // The first claimable coupon counts as chosen before it is claimed. The amount,
                // the order time and the confirm result all use it, and hasUserCoupon switches the
                // pay text to the claim wording.
                if (list != null && list.size() > 0) {
                    selectedCoupon = couponData.list.get(0);
                    hasUserCoupon = true;
                }
            } else if (couponData.isCouponGetedAndNotMatched()) {
                tvCouponMoney.setText(couponData.text);
                ivCouponArrow.setVisibility(View.GONE);
                tvCouponMoney.setOnClickListener(null);
            } else if (couponData.isProductPayGain()) {
                tvCouponMoney.setText(couponData.text);
                ivCouponArrow.setVisibility(View.GONE);
                tvCouponMoney.setOnClickListener(null);
                ivCoupon.setVisibility(View.VISIBLE);
                // The data gives the icon size in dp, which is converted to pixels for the layout.
                ivCoupon.getLayoutParams().width = ScreenUtils.dip2px(activity, couponData.icon.w);
                ivCoupon.getLayoutParams().height = ScreenUtils.dip2px(activity, couponData.icon.h);
                displayImage(ivCoupon, couponData.icon.url);
                ivCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the icon reads couponData.param without a check, so pay-gain
                        // data needs a param.
                        Param param = couponData.param;
                        switchByParam(param.type, param.url, param.param);
                    }
                });
            } else {
                //用户已领取的优惠券，可选择
                ivCouponArrow.setVisibility(View.VISIBLE);
                tvCouponMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean passed to onChooseConfirm is not read. bindCoupon picks the
                        // coupon again from the list's isSelect flags, and the order time is set
                        // again because bindOption does not run here.
                        new CouponChooseDialog(activity, couponData.list, new CouponChooseDialog.Event() {
                            @Override
                            public void onChooseConfirm(CouponBean bean) {
                                bindCoupon(getCurrentOption());
                                String text = selectedCoupon != null ? selectedCoupon.subscribe_cycle : payOption.subscribe_cycle;
                                tvOrderTime.setText(text);
                            }
                        }).show();
                    }
                });
                // couponData.list must be non-null in this branch. If several coupons are flagged,
                // the last flagged one wins.
                for (int i = 0; i < couponData.list.size(); i++) {
                    if (couponData.list.get(i).isSelect()) {
                        selectedCoupon = couponData.list.get(i);
                    }
                }
                if (selectedCoupon != null) {
                    // An empty discount_price leaves only discount_unit, shown in color_f2233b. A
                    // discount_price of "10" gives "-10" followed by the unit in font_assist_2.
                    boolean noCoupon = TextUtils.isEmpty(selectedCoupon.discount_price);
                    int colorRes = noCoupon ? R.color.color_f2233b : R.color.font_assist_2;
                    String text = noCoupon ? "" : "-" + selectedCoupon.discount_price;
                    tvCouponMoney.setText(SpanUtils.rightColor(text, selectedCoupon.discount_unit, activity.getResources().getColor(colorRes)));
                } else {
                    tvCouponMoney.setText("不使用优惠券");
                }
            }
        }
        // Without a coupon the option's amount in fen is shown in yuan, so 9900 shows as ¥99 and
        // 1999 as ¥19.99. A coupon's recharge is shown as is.
        if (selectedCoupon == null) {
            tvAmountRecharge.setText("¥" + YuanFenTrans.fenToYuanString(payOption.pay_info.amount));
        } else {
            tvAmountRecharge.setText("¥" + selectedCoupon.recharge);
        }
        // hasUserCoupon is set only in the claimable branch. Every other case, including a chosen
        // claimed coupon, gets the plain pay and confirm wording.
        if (hasUserCoupon) {
            tvPayDesc.setText("领券后支付");
            tvOk.setText("领券订阅");
        } else {
            tvPayDesc.setText("剩余应付");
            tvOk.setText("确认订阅");
        }
    }

    /**
     * bindCoupon must run before the order-time text is chosen. It resets and sets selectedCoupon,
     * whose subscribe_cycle wins over the option's own.
     */
    private void bindOption(ProductPayOption payOption) {
        bindEvent(payOption.event);
        bindCoupon(payOption);
        bindGift(payOption.gift_product);
        bindPayPlatform(payOption);
        String text = selectedCoupon != null ? selectedCoupon.subscribe_cycle : payOption.subscribe_cycle;
        tvOrderTime.setText(text);
    }

    /**
     * Gift, coupon-icon and agreement links all go through this hook, which does nothing here. The
     * video intro instead uses ActivitySwitchCenter directly.
     */
    protected void switchByParam(String type, String url, Map<String, String> params) {
    }

    /**
     * Null data is stored but leaves the views untouched. A later countdown tick then finds no
     * data and stops.
     */
    public void updateView(PayOptionsData payOptions) {
        this.payOptions = payOptions;
        if (payOptions != null) {
            tvVideoIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, not the argument, so after a later update it
                    // opens the newest video_intro.
                    ActivitySwitchCenter.switchByParam(TouguProductListSelectDialog.this.payOptions.video_intro);
                }
            });
            tvVideoIntro.setVisibility(payOptions.video_intro == null ? View.GONE : View.VISIBLE);
            tvTitle.setText(payOptions.title);
            // A new wrap for the same vgLastTime view is created on every update, before
            // bindOption uses it.
            countDownWrap = new CommonCountDownWrap(vgLastTime);

            // A type the user picked earlier survives a data refresh: options are reselected by
            // pay_info.type, overriding the flags in the new data. Until something is picked, or
            // when the new list has no option of that type, the data's own flags stand.
            if (!TextUtils.isEmpty(selectedPayType) && payOptions.hasOptionOfType(selectedPayType)) {
                int size = payOptions.list.size();
                for (int i = 0; i < size; i++) {
                    ProductPayOption option = payOptions.list.get(i);
                    if (selectedPayType.equals(option.pay_info.type)) {
                        option.setSelect(true);
                    } else {
                        option.setSelect(false);
                    }
                }
            }
            // The adapter is made only once. On a pick, its onSelectedChange binds the chosen
            // option again and records its type for later updates.
            if (payOptionAdapter == null) {
                payOptionAdapter = new TouguProductPayOptionAdapter(activity, payOptions.list) {
                    @Override
                    protected void onSelectedChange() {
                        super.onSelectedChange();
                        //刷新页面
                        ProductPayOption option = getCurrentOption();
                        bindOption(option);
                        // Recorded after binding, so the next updateView with a list holding this
                        // type selects it again.
                        selectedPayType = option.pay_info.type;
                    }
                };
                lvProductList.setAdapter(payOptionAdapter);
            } else {
                payOptionAdapter.refreshListData(payOptions.list);
            }

            // The list must hold a current option here. Otherwise getCurrentOption returns null
            // and bindOption cannot bind it.
            bindOption(getCurrentOption());
            List<String> textList = new ArrayList<>();
            List<View.OnClickListener> listenerList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            // Titles are appended one after another after the prefix, each one also clickable.
            // Titles "X" and "Y" give the prefix then "XY", with X and Y as separate links.
            sb.append("阅读并同意");
            List<AgreementItem> agreements = payOptions.agreement;
            if (agreements != null) {
                for (final AgreementItem agreementItem : agreements) {
                    sb.append(agreementItem.title);
                    textList.add(agreementItem.title);
                    listenerList.add(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchByParam(agreementItem.param.type, agreementItem.param.url, agreementItem.param.param);
                        }
                    });
                }
            }
            tvAgreement.setText(SpanUtils.clickSpan(sb.toString(), activity.getResources().getColor(R.color.color_2765b9), textList, listenerList));
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            // Each update sets the box from the data, replacing any tick the user made earlier.
            cbAgreement.setChecked(payOptions.isAutoCheck());

            // Removing first keeps a single tick chain however often updateView runs. The first
            // tick comes one second later.
            handler.removeCallbacks(countDownTask);
            handler.postDelayed(countDownTask, 1000);

        }
    }

    /**
     * new Handler() uses the looper of the thread that builds the dialog, so the ticks run on that
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Every second while the dialog shows, lowers last_time for each option's event, not just the
     * current one, and posts itself again. A tick that finds the dialog hidden or no data ends the
     * chain, including a first tick that comes before show. Only a later updateView starts it
     * again.
     */
    private Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                if (payOptions != null && payOptions.list != null) {
                    CountEventData ev;
                    for (int i = 0; i < payOptions.list.size(); i++) {
                        ev = payOptions.list.get(i).event;
                        if (ev == null) {
                            continue;
                        }
                        ev.last_time--;
                    }
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * onResult receives the current option, the chosen coupon or null, and whether WeChat pay is
     * selected. onUserReceiveCoupon fires when the claim-coupon text is tapped.
     */
    public interface PayOptionSelectResultListener {
        void onResult(ProductPayOption data, CouponBean couponData, boolean byWx);

        void onUserReceiveCoupon();
    }
}
