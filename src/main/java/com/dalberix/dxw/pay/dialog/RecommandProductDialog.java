/*
 * Shows a centered product recommendation dialog built from a ProductInfoData that must be passed
 * to setData before the view is created. onCreateView inflates and binds the layout. populateViews
 * then fills either a normal header or, when the data carries jiagou data, a JiaguWrap section
 * with a live countdown, followed by the product list and two action buttons. The countdown is a
 * chain of one-second Handler posts that stops once the dialog is no longer showing and is posted
 * again from onStart. Button clicks and dismissal are forwarded to an optional Event listener.
 */
package com.dalberix.dxw.pay.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.pay.adapter.ProductSubItemAdapter;
import com.dalberix.dxw.pay.bean.ProductInfoData;
import com.dalberix.dxw.pay.bean.ProductJiagouData;
import com.dalberix.dxw.pay.bean.ProductSubBean;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import org.jetbrains.annotations.NotNull;

public class RecommandProductDialog extends DialogFragment {
    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.vg_jiagou) ViewGroup vgJiagu;
    @BindView(R.id.vg_normal_header) ViewGroup vgNormalHeader;
    @BindView(R.id.vg_zhuanxiang) ViewGroup vgZhuangxiang;

    @BindView(R.id.iv_product_icon) ImageView ivProductIcon;
    @BindView(R.id.tv_product_name) TextView tvProductName;
    @BindView(R.id.tv_product_price) TextView tvProductPrice;
    @BindView(R.id.tv_product_detail) TextView tvProductDetail;
    @BindView(R.id.tv_list_desc) TextView tvListDesc;
    @BindView(R.id.ll_product_list) ListLinearLayout llProductList;
    @BindView(R.id.vg_left) ViewGroup vgLeft;
    @BindView(R.id.tv_left) TextView tvLeft;
    @BindView(R.id.tv_left_bottom) TextView tvLeftBottom;
    @BindView(R.id.vg_right) ViewGroup vgRight;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.tv_right_bottom) TextView tvRightBottom;

    /**
     * Read only inside populateViews, so setData has to be called before the view is created;
     * without it the layout stays unfilled.
     */
    private ProductInfoData productData;
    /**
     * May stay null; every callback checks it at the moment of the event.
     */
    private Event listener;
    /**
     * Non-null only when the jiagou section is shown; onStart uses it to restart the countdown.
     */
    private JiaguWrap jiaguWrap;

    /**
     * onDismiss fires on any dismissal; onLeftClick and onRightClick fire on taps of the left and
     * right button groups.
     */
    public interface Event {
        void onDismiss();

        void onLeftClick();

        void onRightClick();
    }

    /**
     * Binds its own views under rootView and drives the countdown from the remaining seconds in
     * ProductJiagouData.last_time.
     */
    class JiaguWrap {
        @BindView(R.id.tv_select_name) TextView tvSelectName;
        @BindView(R.id.tv_select_desc) TextView tvSelectDesc;
        @BindView(R.id.iv_jiagou) ImageView ivJiagou;
        @BindView(R.id.vg_count_down) ViewGroup vgCountDown;
        @BindView(R.id.tv_last_hour) TextView tvLastHour;
        @BindView(R.id.tv_last_minite) TextView tvLastMinite;
        @BindView(R.id.tv_last_second) TextView tvLastSecond;
        @BindView(R.id.tv_last_desc) TextView tvLastDesc;
        @BindView(R.id.tv_jiagou_desc) TextView tvJiagouDesc;
        @BindView(R.id.tv_jiagou_detail) TextView tvJiagouDetail;

        View rootView;
        private ProductJiagouData jiaguData;

        public JiaguWrap(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        /**
         * Zero-pads to two characters: 7 gives "07" and 42 gives "42". Values of 100 or more keep
         * all their digits, and zero or negative values give "00".
         */
        private String twoDigits(int value) {
            if (value >= 10) {
                return "" + value;
            } else if (value > 0) {
                return "0" + value;
            } else {
                return "00";
            }
        }

        private void refreshCountDown() {
            if (jiaguData == null) {
                return;
            }

            if (jiaguData.last_time <= 0) {
                ivJiagou.setVisibility(View.VISIBLE);
                vgCountDown.setVisibility(View.GONE);
            } else {
                ivJiagou.setVisibility(View.GONE);
                vgCountDown.setVisibility(View.VISIBLE);

                // Splits seconds into hours, minutes and seconds. For example, 3725 gives
                // 3725/3600 = 1 hour, (3725-3600)/60 = 2 minutes and 3725 % 60 = 5 seconds, shown
                // as 01, 02 and 05.
                int sumTime = jiaguData.last_time;
                int houerTime = sumTime / 3600;
                int miniteTime = (sumTime - houerTime * 3600) / 60;
                int secondTime = sumTime % 60;
                tvLastHour.setText(twoDigits(houerTime));
                tvLastMinite.setText(twoDigits(miniteTime));
                tvLastSecond.setText(twoDigits(secondTime));
            }
        }

        /**
         * new Handler() with no Looper uses the Looper of the creating thread, which is the main
         * thread running onCreateView, so the ticks run there too.
         */
        private Handler handler = new Handler();
        private Runnable countDownTask = new Runnable() {
            @Override
            public void run() {
                // Ends the chain once the dialog is hidden or gone, so no ticks continue after
                // dismissal; onStart posts it again.
                Dialog dialog = RecommandProductDialog.this.getDialog();
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }

                // Decrements the shared ProductJiagouData in place, so the remaining time carries
                // over when the dialog is shown again. When the count reaches 0, the refresh swaps
                // in the image, and the next tick posts nothing further.
                if (jiaguData.last_time > 0) {
                    jiaguData.last_time--;
                    refreshCountDown();
                    handler.postDelayed(this, 1000);
                } else {
                    //倒计时结束..
                }
            }
        };

        /**
         * Removing any pending tick before posting keeps a single chain, so binding again or
         * showing the dialog again does not make the countdown run faster.
         */
        void restartCountDown() {
            handler.removeCallbacks(countDownTask);
            // jiaguData is non-null here, because both callers reach this only after data is
            // bound. Nothing is posted when no time remains, which leaves the image shown by
            // refreshCountDown.
            if (jiaguData.last_time > 0) {
                handler.postDelayed(countDownTask, 1000);
            }
        }

        public void bindData(ProductJiagouData jiagouData) {
            this.jiaguData = jiagouData;

            // Null data hides the whole section and skips the countdown.
            if (jiagouData == null) {
                rootView.setVisibility(View.GONE);
                return;
            } else {
                rootView.setVisibility(View.VISIBLE);
            }

            ProductSubBean product = jiaguData.product;
            if (product != null) {
                tvSelectName.setText(SpanUtils.rightSize(product.name, " " + jiaguData.product.price_desc, 0.85f));
                tvSelectDesc.setText(jiaguData.product.desc);
            }

            // The current value is drawn at once, and the first tick is scheduled one second
            // later.
            refreshCountDown();
            restartCountDown();

            tvLastDesc.setText(SpanUtils.htmlToText(jiaguData.discount_price_desc));
            tvJiagouDesc.setText(SpanUtils.htmlToText(jiaguData.discount_desc));
            tvJiagouDetail.setText(jiaguData.detail.text);
            tvJiagouDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads jiaguData.detail.param at tap time, so it follows the data bound last.
                    ActivitySwitchCenter.switchByParam(jiaguData.detail.param);
                }
            });
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater inflate = LayoutInflater.from(getContext());
        View v = inflate.inflate(R.layout.dialog_fragment_recommend_product, container);
        // Must run before populateViews, which writes to the bound fields.
        ButterKnife.bind(this, v);

        populateViews();

        // Outside taps do not dismiss, but the back key still cancels because the constructor made
        // the dialog cancelable.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The width is 80% of the screen width, so 1080 px gives 864 px; the height follows the
        // content.
        params.width = (int)(ScreenUtils.getScreenW(getContext()) * 0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        return v;
    }

    /**
     * The framework can recreate the fragment through this public no-argument constructor, but a
     * recreated copy has no data, so populateViews returns early. STYLE_NO_TITLE with theme 0
     * removes the title area and keeps the default dialog theme.
     */
    public RecommandProductDialog() {
        this.setCancelable(true);
        setStyle(STYLE_NO_TITLE, 0);
    }

    private void populateViews() {
        if (productData == null) {
            return;
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // When isDiasbleClose() is true, the close icon is hidden.
        ivClose.setVisibility(productData.isDiasbleClose() ? View.GONE : View.VISIBLE);

        // Without jiagou data, the normal header and the vgZhuangxiang group are shown. With it,
        // only the jiagou section is shown, filled by a new JiaguWrap; the list and buttons below
        // are filled in either case.
        if (productData.jiagou == null) {
            vgJiagu.setVisibility(View.GONE);
            vgNormalHeader.setVisibility(View.VISIBLE);
            vgZhuangxiang.setVisibility(View.VISIBLE);

            ImageLoaderUtil.displayImage(ivProductIcon, productData.img_url);
            tvProductName.setText(productData.title);
            tvProductPrice.setText(SpanUtils.leftColorSize(
                    productData.price, ColorUtils.parseColor("#966403"), 1.5f, productData.price_desc));
            tvProductDetail.setText(productData.param.text);
            tvProductDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(productData.param.param);
                }
            });

            tvListDesc.setText(productData.count_desc);
        } else {
            vgJiagu.setVisibility(View.VISIBLE);
            vgNormalHeader.setVisibility(View.GONE);
            vgZhuangxiang.setVisibility(View.GONE);

            jiaguWrap = new JiaguWrap(vgJiagu);
            jiaguWrap.bindData(productData.jiagou);
        }


        ProductSubItemAdapter adapter = new ProductSubItemAdapter(getContext(), productData.list);
        llProductList.setAdapter(adapter);

        vgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        tvLeft.setText(productData.left);
        tvLeftBottom.setText(productData.left_bottom);
        tvLeftBottom.setVisibility(TextUtils.isEmpty(productData.left_bottom) ? View.GONE : View.VISIBLE);

        // Empty left text hides the left group and gives the right group a different background
        // drawable.
        if (TextUtils.isEmpty(productData.left)) {
            vgLeft.setVisibility(View.GONE);
            vgRight.setBackgroundResource(R.drawable.rectangle_gradient_be913e_2_ffeaa3_45_coner_bottom_10);
        }
        tvRight.setText(productData.right);
        tvRightBottom.setText(productData.right_bottom);
        tvRightBottom.setVisibility(TextUtils.isEmpty(productData.right_bottom) ? View.GONE : View.VISIBLE);
        vgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tick chain ends while the dialog is hidden, so it is posted again once shown.
        if (jiaguWrap != null) {
            jiaguWrap.restartCountDown();
        }
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class handles the dismissal, both for the close icon and for
        // back-key cancels.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Only stored here; it takes effect the next time the view is created.
     */
    public void setData(ProductInfoData data) {
        this.productData = data;
    }

    /**
     * Can be replaced at any time, since each callback reads the field when it fires.
     */
    public void setmListener(Event listener) {
        this.listener = listener;
    }
}
