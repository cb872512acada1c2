/*
 * Shows a promotion dialog built from an AdvertEventBean. The constructor inflates the layout,
 * binds the views through ButterKnife and fills them in bindData, which picks either an author
 * header with avatar or a plain text header and sets the content and button backgrounds by that
 * same type. When last_time is positive, countdownTask lowers it once a second through the handler
 * and refreshCountdown redraws the day, hour, minute and second fields from it. Taps on the button
 * or the content view report a click and open eventBean.param, header taps open header_param, and
 * show reports an impression under the same template tag.
 */
package com.dalberix.dxw.uc.start;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.DialogView;
import com.dalberix.dxw.pay.bean.EventTypeDesc;
import com.dalberix.dxw.pay.bean.ProductGift;
import com.dalberix.dxw.utils.ColorUtils;
import com.dalberix.library.bean.ParamTextBean;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class EventAdvertDialog extends AlertDialog implements DialogView {
    @BindView(R.id.iv_author_avatar)
    ImageView ivAuthorAvatar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_gift_desc)
    TextView tvGiftDesc;
    @BindView(R.id.vg_product_gift)
    ViewGroup vgProductGift;
    @BindView(R.id.vg_content)
    ViewGroup vgContent;

    @BindView(R.id.vg_last_time)
    ViewGroup vgLastTime;

    @BindView(R.id.tv_header_1)
    TextView tvHeader1;

    @BindView(R.id.vg_header_2)
    ViewGroup vgHeader2;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;

    @BindView(R.id.vg_event_type)
    ViewGroup vgEventType;
    @BindView(R.id.iv_event_type)
    ImageView ivEventType;

    @BindView(R.id.tv_event_type)
    TextView tvEventType;

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.tv_last_desc)
    TextView tvLastDesc;
    @BindView(R.id.tv_last_day)
    TextView tvLastDay;
    @BindView(R.id.tv_day_desc)
    TextView tvDayDesc;
    @BindView(R.id.tv_last_hour)
    TextView tvLastHour;
    @BindView(R.id.tv_last_minite)
    TextView tvLastMinite;
    @BindView(R.id.tv_last_seconds)
    TextView tvLastSeconds;
    @BindView(R.id.tv_subscribe_tips)
    TextView tvSubscribeTips;

    /**
     * Host activity, used for click and impression reporting, colors and resources.
     */
    private BaseActivity activity;
    /**
     * Source for every bound view; countdownTask also lowers its last_time in place.
     */
    private AdvertEventBean eventBean;
    private View contentView;

    /**
     * Handler tied to the looper of the thread that builds the dialog; only countdownTask is
     * posted to it.
     */
    private Handler handler = new Handler();
    /**
     * Posts itself again every second while last_time is positive and the dialog is showing; once
     * the dialog is hidden it returns without posting again, which ends the countdown.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (eventBean == null || !isShowing()) {
                return;
            }

            // At zero it draws a final 00:00:00 and does not post again.
            if (eventBean.last_time <= 0) {
                refreshCountdown();
            } else {
                eventBean.last_time--;
                refreshCountdown();

                handler.postDelayed(this, 1000L);
            }
        }
    };

    /**
     * Pads to two digits: 7 gives "07", 12 gives "12", and 0 or any negative value gives "00".
     */
    private String formatTwoDigits(int num) {
        if (num >= 10) {
            return num + "";
        } else {
            if (num > 0) {
                return "0" + num;
            }
            return "00";
        }
    }

    /**
     * Fills all bound views from eventBean and must run after ButterKnife.bind, as the constructor
     * does, because every view field is null before that.
     */
    private void bindData() {
        // The author type shows vgHeader2 with name and avatar, both opening header_param; other
        // types show only tvHeader1 with the same action.
        if (eventBean.isTypeAuthor()) {
            vgHeader2.setVisibility(View.VISIBLE);
            tvHeader1.setVisibility(View.GONE);

            tvAuthorName.setText(eventBean.name);
            ImageUtils.loadImageByURL(ivAuthorAvatar, eventBean.avatar);

            View.OnClickListener authorClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(eventBean.header_param);
                    dismiss();
                }
            };

            tvAuthorName.setOnClickListener(authorClick);
            ivAuthorAvatar.setOnClickListener(authorClick);

        } else {
            vgHeader2.setVisibility(View.GONE);
            tvHeader1.setVisibility(View.VISIBLE);

            tvHeader1.setText(eventBean.name);

            tvHeader1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(eventBean.header_param);

                    dismiss();
                }
            });
        }
        // Top padding is 64dp under the author header and 54dp otherwise; the other three sides
        // keep their current padding.
        vgContent.setPadding(vgContent.getPaddingLeft(), ScreenUtils.dip2px(getContext(), eventBean.isTypeAuthor() ? 64f : 54f), vgContent.getPaddingRight(), vgContent.getPaddingBottom());
        vgContent.setBackgroundResource(eventBean.isTypeAuthor() ? R.drawable.bg_event_dialog_content_red : R.drawable.bg_event_dialog_content_yellow);

        tvName.setText(eventBean.title_tips.text);
        // Only a GradientDrawable background can take the two colors, which pass through
        // ColorUtils.parseColor; any other background keeps its own colors.
        Drawable bg = tvName.getBackground();
        if (bg instanceof GradientDrawable) {
            GradientDrawable drawable = ((GradientDrawable) bg);
            drawable.setColors(new int[] {ColorUtils.parseColor(eventBean.title_tips.color1), ColorUtils.parseColor(eventBean.title_tips.color2)});
        }
        tvDesc.setText(SpanUtils.htmlToText(eventBean.title));
        tvPrice.setText(eventBean.price);
        tvUnit.setText(eventBean.unit);

        bindEventType(eventBean.event_desc);

        bindGiftList(eventBean.gift_list);

        // The countdown row shows only for a positive last_time; the first value is drawn at once,
        // and removeCallbacks stops a repeated bindData from running two timers.
        if (eventBean.last_time > 0) {
            vgLastTime.setVisibility(View.VISIBLE);
            tvLastDesc.setText(eventBean.last_time_desc);
            refreshCountdown();

            handler.removeCallbacks(countdownTask);
            handler.postDelayed(countdownTask, 1000L);
        } else {
            vgLastTime.setVisibility(View.GONE);
        }

        tvPay.setText(eventBean.button_text);
        tvPay.setBackgroundResource(eventBean.isTypeAuthor() ? R.drawable.bg_event_button_red : R.drawable.bg_event_button_yellow);

        // The pay button and the whole content view share this listener, so a tap anywhere on the
        // content reports a click (false, not an impression), opens param and closes the dialog.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.reportAdvertClick(false, "kaiji_pod_template_ad", eventBean.param);

                ActivitySwitchCenter.switchByParam(eventBean.param);

                dismiss();
            }
        };
        tvPay.setOnClickListener(clickListener);
        contentView.setOnClickListener(clickListener);

        // 更新关注提示
        if (eventBean.subscribe_tips == null) {
            tvSubscribeTips.setVisibility(View.GONE);

        } else {
            tvSubscribeTips.setVisibility(View.VISIBLE);
            // Passes t1, t2 and the color_f44336 color to SpanUtils.keyColor; the view stays
            // hidden when subscribe_tips is null.
            tvSubscribeTips.setText(SpanUtils.keyColor(eventBean.subscribe_tips.t1, eventBean.subscribe_tips.t2, ContextCompat.getColor(activity, R.color.color_f44336)));
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Hides the event-type row for null; is_show_line == 1 adds strike-through to the paint flags
     * the text view already has.
     */
    private void bindEventType(EventTypeDesc eventTypeDesc) {
        if (eventTypeDesc == null) {
            vgEventType.setVisibility(View.GONE);
        } else {
            vgEventType.setVisibility(View.VISIBLE);

            ImageUtils.loadImageByURL(ivEventType, eventTypeDesc.icon);
            tvEventType.setText(eventTypeDesc.desc);

            if (eventTypeDesc.is_show_line == 1) {
                tvEventType.getPaint().setFlags(tvEventType.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Builds gift text with tappable keys: clickStrs and clickListeners are filled in the same
     * order, so index i of each belongs to the same ParamTextBean. A null list still shows
     * gift.text, with no links.
     */
    private void bindGiftList(ProductGift gift) {
        if (gift == null) {
            vgProductGift.setVisibility(View.GONE);
        } else {
            vgProductGift.setVisibility(View.VISIBLE);
            List<String> clickStrs = new ArrayList<>();
            List<View.OnClickListener> clickListeners = new ArrayList<>();
            if (gift.list != null) {
                for (int i = 0; i < gift.list.size(); i++) {
                    // Declared final so that each listener captures the bean from its own
                    // iteration.
                    final ParamTextBean textBean = gift.list.get(i);
                    clickStrs.add(textBean.key);
                    clickListeners.add(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivitySwitchCenter.switchByParam(textBean.param);
                        }
                    });
                }
            }

            CharSequence sb = SpanUtils.clickSpan(gift.text, activity.getResources().getColor(R.color.font_blue), clickStrs, clickListeners);

            tvGiftDesc.setText(sb);
            // LinkMovementMethod lets the clickable spans in this TextView receive taps.
            tvGiftDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public EventAdvertDialog(BaseActivity activity, AdvertEventBean eventBean) {
        super(activity, R.style.FullDialog);
        this.activity = activity;
        this.eventBean = eventBean;

        // The back key may cancel the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        // Inflated without a parent; ButterKnife.bind fills the @BindView fields from this view
        // before bindData reads them.
        contentView = View.inflate(getContext(), R.layout.dialog_event_advert, null);
        ButterKnife.bind(this, contentView);

        bindData();

        setView(contentView);

        // Window settings applied after setView: a transparent background so that only the
        // layout's own drawables show, centered, and sized to the content.
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Splits last_time in seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as 01, 02 and
     * 05.
     */
    private void refreshCountdown() {
        if (eventBean == null) {
            return;
        }

        int hour = eventBean.last_time / 3600;
        int minus = (eventBean.last_time - hour * 3600) / 60;
        int second = eventBean.last_time % 60;

        // Above 72 hours, whole days move out of the hour field: 266400 s is 74 h, shown as 3 days
        // and 02 hours.
        if (hour > 72) {
            int day = hour / 24;
            hour = hour - day * 24;
            tvLastDay.setVisibility(View.VISIBLE);
            tvDayDesc.setVisibility(View.VISIBLE);
            tvLastDay.setText(day + "");

        } else {
            tvLastDay.setVisibility(View.GONE);
            tvDayDesc.setVisibility(View.GONE);
        }

        tvLastHour.setText(formatTwoDigits(hour));
        tvLastMinite.setText(formatTwoDigits(minus));
        tvLastSeconds.setText(formatTwoDigits(second));
    }

    /**
     * Prints and swallows any exception from super.dismiss, so the click handlers that call
     * dismiss cannot throw from it.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an impression (true) under the same template tag used for clicks, after the window
     * has been shown.
     */
    @Override
    public void show() {
        super.show();

        activity.reportAdvertClick(true, "kaiji_pod_template_ad", eventBean.param);
    }
}
