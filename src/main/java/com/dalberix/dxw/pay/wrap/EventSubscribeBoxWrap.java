/*
 * Fills a subscription purchase box view from an EventPayBoxData bean and runs a once-per-second
 * countdown inside it. The constructor prepares two colour themes and binds the view fields.
 * setData then picks a theme through setStype and fills each section. A Runnable posted on a
 * Handler decrements data.last_time and redraws the hours, minutes and seconds until the value
 * reaches zero. Taps on the subscribe area go to the listener given to setSubscribeListener, while
 * the intro and gift links go through switchByParam; all of this touches views, so calls belong on
 * the thread that owns the view.
 */
package com.dalberix.dxw.pay.wrap;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.pay.bean.EventTypeDesc;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.pay.bean.ProductGift;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ParamText;
import com.dalberix.library.bean.ParamTextBean;
import com.dalberix.library.bean.TextPair;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class EventSubscribeBoxWrap {
    /**
     * Bound with an optional lookup, so this stays null when the inflated layout lacks the id;
     * setData checks only this group, so a layout that has it must also contain tvReadDesc.
     */
    @BindView(R.id.vg_read_desc)
    @Nullable
    ViewGroup vgReadDesc;
    @BindView(R.id.tv_read_desc)
    @Nullable
    TextView tvReadDesc;
    @BindView(R.id.vg_parent_inner)
    ViewGroup vgParentInner;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.iv_event_img)
    ImageView ivEventImg;
    @BindView(R.id.tv_product_intro)
    TextView tvProductIntro;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_tips)
    TextView tvProductTips;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_unit)
    TextView tvProductUnit;
    @BindView(R.id.tv_product_origin)
    TextView tvProductOrigin;
    @BindView(R.id.vg_event_type)
    ViewGroup vgEventType;
    @BindView(R.id.iv_event_type)
    ImageView ivEventType;
    @BindView(R.id.tv_event_type)
    TextView tvEventType;
    @BindView(R.id.vg_product_gift)
    ViewGroup vgProductGift;
    @BindView(R.id.tv_gift_desc)
    TextView tvGiftDesc;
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
    @BindView(R.id.vg_subscribe)
    ViewGroup vgSubscribe;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_expire_desc)
    TextView tvExpireDesc;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_subscribe_tips)
    TextView tvSubscribeTips;
    @BindView(R.id.tv_subscribe_users)
    TextView tvSubscribeUsers;

    private Activity activity;
    private View view;
    /**
     * Bean last passed to setData; the countdown task decrements its last_time in place, so the
     * caller's object changes every second, and a null here stops the task at its next run.
     */
    private EventPayBoxData data;
    /**
     * Created on the constructor's thread, so each countdown tick runs on that thread's Looper;
     * the no-argument Handler constructor needs a Looper on the calling thread, which the main
     * thread has.
     */
    private Handler handler;


    private ThemeStyle yellowStyle = new ThemeStyle();
    private ThemeStyle whiteStyle;
    /**
     * Theme most recently applied by setStype; setData reads its tipTextColor only after calling
     * setStype, so the tips colour matches the theme chosen for that bean.
     */
    private ThemeStyle currentStyle;
    private View.OnClickListener subscribeListener;

    public EventSubscribeBoxWrap(Activity activity, View view) {
        yellowStyle.backgroundRes = R.drawable.rectangle_fd6639_2_ed2f21_conor_9;
        yellowStyle.leftBackgroundRes = R.drawable.rectangle_ffa72e_2_ff8d2c_f47517_conor_left_25;
        yellowStyle.mainTextColor = R.color.font_main_1;
        yellowStyle.assistTextColor = R.color.font_assist_2;
        yellowStyle.priceColor = R.color.color_f44336;
        yellowStyle.tagBackgroundRes = R.drawable.rectangle_ffffff_2_ffdcd9_stroke_1_f44336_coner_5;
        yellowStyle.tagTextColor = R.color.color_f44336;
        yellowStyle.subscribeBackgroundRes = R.drawable.rectangle_f44336_2_ff6622_coner_5;
        yellowStyle.tipTextColor = R.color.color_f44537;

        whiteStyle = new ThemeStyle();
        whiteStyle.backgroundRes = R.drawable.rectangle_7c4b00_2_b58605_conor_9;
        whiteStyle.leftBackgroundRes = R.drawable.rectangle_d6a23f_2_8e5508_814b01_conor_left_25;
        whiteStyle.mainTextColor = R.color.color_724300;
        whiteStyle.assistTextColor = R.color.color_724300;
        whiteStyle.priceColor = R.color.color_e27100;
        whiteStyle.tagBackgroundRes = R.drawable.rectangle_ffffff_2_ffe3cb_stroke_1_e27100_coner_5;
        whiteStyle.tagTextColor = R.color.color_e27100;
        whiteStyle.subscribeBackgroundRes = R.drawable.rectangle_814919_2_e6b341_coner_5;
        whiteStyle.tipTextColor = R.color.color_e27100;

        currentStyle = yellowStyle;


        handler = new Handler();
        this.activity = activity;
        this.view = view;

        // Fills every @BindView field from view; the other methods dereference these fields, so
        // nothing may touch them before this line has run.
        ButterKnife.bind(this, view);
    }

    /**
     * Turns a colour resource id taken from ThemeStyle into a colour value through the activity's
     * resources; passing an already resolved colour instead of an id makes the resource lookup
     * fail.
     */
    private int getColor(int resId) {
        return this.activity.getResources().getColor(resId);
    }

    /**
     * 每秒递减剩余时间并刷新倒计时显示
     */
    private Runnable countdownTask = new Runnable() {


        @Override
        public void run() {

            // Stops rescheduling once the activity is destroyed or setData has stored null, so no
            // later tick writes to the views of a finished screen.
            if (data == null || activity == null ||
                    activity.isDestroyed()) {
                return;
            }


            // At zero or below the task redraws once and does not repost, which ends the chain;
            // starting from 2, the ticks show 1 and repost, then 0 and repost, then see 0, redraw
            // 00:00:00 and stop.
            if (data.last_time <= 0) {
                updateCountdown();
                return;
            } else {
                --data.last_time;
                updateCountdown();
                handler.postDelayed(this, 1000);
            }

        }

    };

    /**
     * Pads a countdown field to at least two digits: 7 gives "07", 45 gives "45", 123 stays "123",
     * and 0 or any negative value gives "00".
     */
    private String padTwoDigits(int number) {
        if (number >= 10) {
            return number + "";
        } else if (number > 0) {
            return "0" + number;
        } else {
            // 数字小于等于 0 时，返回 "00"
            return "00";
        }
    }

    /**
     * Splits data.last_time, in seconds, into hours, minutes and seconds; for example 3725 gives 1
     * hour with 125 seconds left, then 2 minutes and 5 seconds, shown as 01:02:05.
     */
    private void updateCountdown() {
        if (data == null) {
            return;
        }

        int seconds = data.last_time;
        int hours = seconds / 3600; // 小时
        seconds -= hours * 3600;
        int minutes = seconds / 60; // 分钟
        seconds = seconds % 60; // 剩余秒数


        // Days appear only above 72 hours, so exactly 72 shows "72" in the hour field; 270000
        // seconds is 75 hours, which becomes 3 days and 3 hours, shown as 3 and 03:00:00.
        if (hours > 72) {
            // 每 24 小时换算成一天
            int days = hours / 24;

            // 剩余小时数（除以 24 后的余数）
            hours -= days * 24;
            tvLastDay.setVisibility(View.VISIBLE);
            tvDayDesc.setVisibility(View.VISIBLE);
            tvLastDay.setText(days + "");
        } else {
            tvLastDay.setVisibility(View.GONE);
            tvDayDesc.setVisibility(View.GONE);
        }


        tvLastHour.setText(padTwoDigits(hours));
        tvLastMinite.setText(padTwoDigits(minutes));
        tvLastSeconds.setText(padTwoDigits(seconds));


    }

    /**
     * Hides the event tag when eventTypeDesc is null; otherwise it shows the icon through
     * loadImage and sets the desc text.
     */
    private void bindEventType(EventTypeDesc eventTypeDesc) {
        if (eventTypeDesc == null) {
            vgEventType.setVisibility(View.GONE);
            return;
        }

        vgEventType.setVisibility(View.VISIBLE);
        loadImage(ivEventType, eventTypeDesc.icon);
        tvEventType.setText(eventTypeDesc.desc);

        // The strike-through is applied only when is_show_line is 1, and cleared otherwise, since
        // the box is bound again on each setData.
        if (eventTypeDesc.is_show_line == 1) {
            tvEventType.getPaint().setFlags(tvEventType.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvEventType.getPaint().setFlags(tvEventType.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Builds the gift text with one clickable key per list item, and a null gift hides the whole
     * group. Keys and listeners are added in the same order, so the listener at index i belongs to
     * key i and passes that item's param to switchByParam. A null list passes empty lists to
     * SpanUtils.clickSpan.
     */
    private void bindGift(ProductGift gift) {
        if (gift == null) {
            vgProductGift.setVisibility(View.GONE);
            return;
        }

        vgProductGift.setVisibility(View.VISIBLE);

        List<String> keys = new ArrayList<>();
        List<View.OnClickListener> clickListeners = new ArrayList<>();

        if (gift.list != null) {
            for(int i = 0; i< gift.list.size(); ++i) {
                ParamTextBean item = gift.list.get(i);
                keys.add(item.key);
                clickListeners.add(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switchByParam(item.param);
                    }
                });
            }
        }

        CharSequence spannableString = SpanUtils.clickSpan(gift.text, activity.getResources().getColor(R.color.font_blue), keys, clickListeners);
        tvGiftDesc.setText(spannableString);
        // A TextView only delivers taps to clickable spans when it has a LinkMovementMethod;
        // without this line the gift keys would not react.
        tvGiftDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Hook that receives the param of a tapped gift key or of the shown intro; the second button
     * goes straight to ActivitySwitchCenter.switchByParam instead.
     */
    protected void switchByParam(Param param) {

    }


    /**
     * Hook called for the product icon and the event-type icon, each with a URL string taken from
     * the bean.
     */
    protected void loadImage(ImageView imageView, String url) {

    }

    /**
     * Fixed one-character unit that setData appends to data.count to form the coloured key in the
     * title.
     */
    private String getCountUnit() {
        return "\u53ea";
    }

    public View getView() {
        return view;
    }


    /**
     * A null bean is still stored, which halts the countdown at its next tick, but all views keep
     * what an earlier call put there.
     */
    public void setData(EventPayBoxData data) {
        this.data = data;
        if (data == null) {
            return;
        }

        if (vgReadDesc != null) {
            if (TextUtils.isEmpty(data.read_desc)) {
                vgReadDesc.setVisibility(View.GONE);
            } else {
                vgReadDesc.setVisibility(View.VISIBLE);
                tvReadDesc.setText(data.read_desc);

            }
        }

        // Applies the theme first because the subscribe tips further down read
        // currentStyle.tipTextColor.
        setStype(data.isYellowStyle());


        // Passes the count joined with the unit as the key to SpanUtils.keyColor, together with a
        // fixed parsed colour.
        tvProductTitle.setText(SpanUtils.keyColor(data.title, data.count + getCountUnit(), Color.parseColor("#ffd802")));
        tvProductName.setText(data.product_name);
        tvProductTips.setText(data.text);

        loadImage(ivEventImg, data.icon);

        ParamText introToShow;
        boolean isVideo = false;
        // intro takes priority when both are present, video_intro is used only when intro is null,
        // and the intro view is hidden when both are null.
        if (data.intro == null && data.video_intro == null) {
            tvProductIntro.setVisibility(View.GONE);
        } else {
            if (data.intro == null) {
                introToShow = data.video_intro;
                isVideo = true;
            } else {
                introToShow = data.intro;
            }

            tvProductIntro.setVisibility(View.VISIBLE);
            tvProductIntro.setText(introToShow.text);
            // introToShow is assigned exactly once on this path, which lets the anonymous listener
            // capture it.
            tvProductIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchByParam(introToShow.param);
                }
            });
            // Padding and icons are set in both branches because the same view is reused across
            // setData calls: the video variant gets 7 dp left padding and a leading icon, the
            // plain one 12 dp and a trailing arrow.
            if (isVideo) {
                tvProductIntro.setPadding(ScreenUtils.dip2px(activity, 7.0F),  tvProductIntro.getPaddingTop(),  tvProductIntro.getPaddingRight(),  tvProductIntro.getPaddingBottom() );

                tvProductIntro.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video, 0, 0, 0);
            } else {
                tvProductIntro.setPadding(ScreenUtils.dip2px(activity, 12.0F),  tvProductIntro.getPaddingTop(),  tvProductIntro.getPaddingRight(),  tvProductIntro.getPaddingBottom() );

                tvProductIntro.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
            }


        }
        tvProductPrice.setText(data.price);
        tvProductUnit.setText(data.unit);
        tvProductOrigin.setText(data.originalPrice);
        // ORs the strike-through bit into the existing paint flags, so the other flags stay as
        // they are.
        tvProductOrigin.getPaint().setFlags(tvProductOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        bindEventType(data.event_desc);
        bindGift(data.gift_list);

        tvLastDesc.setText(data.last_time_desc);
        updateCountdown();
        // Removing any pending tick before posting keeps a single chain alive; without it, a
        // second setData would run two tasks and subtract two seconds each second.
        handler.removeCallbacks(countdownTask);
        // A zero or negative last_time still gets the single redraw above, showing 00 fields, but
        // no ticking.
        if (data.last_time > 0) {
            handler.postDelayed(countdownTask, 1000);
        }


        PayBoxData.ButtonText first_button = data.first_button;
        if (first_button != null) {
            tvSubscribe.setText(first_button.top_text);
            tvExpireDesc.setText(data.first_button.bottom_text);
            // TextUtils.isEmpty treats null and "" alike, so either value hides the bottom line.
            tvExpireDesc.setVisibility(TextUtils.isEmpty(data.first_button.bottom_text) ? View.GONE : View.VISIBLE);
        }


        if (data.second_button == null) {
            tvSecond.setVisibility(View.GONE);
        } else {
            tvSecond.setVisibility(View.VISIBLE);
            tvSecond.setText(data.second_button.text);
            tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // data here is the method parameter, so the listener keeps the bean from this
                    // call and reads second_button from it when tapped.
                    ActivitySwitchCenter.switchByParam(data.second_button.param);
                }
            });
        }

        vgSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up on each tap, so setSubscribeListener works whether it
                // is called before or after setData, and while it is null taps do nothing.
                if (subscribeListener != null) {
                    subscribeListener.onClick(v);
                }
            }
        });


        if (data.subscribe_tips == null) {
            tvSubscribeTips.setVisibility(View.GONE);
        } else {
            tvSubscribeTips.setVisibility(View.VISIBLE);
            tvSubscribeTips.setText(SpanUtils.keyColor(data.subscribe_tips.t1, data.subscribe_tips.t2, ContextCompat.getColor(activity, currentStyle.tipTextColor)));

        }

        List<TextPair> subscribe_users = data.subscribe_users;
        if (subscribe_users == null || subscribe_users.size() == 0) {
            tvSubscribeUsers.setVisibility(View.GONE);
        } else {
            tvSubscribeUsers.setVisibility(View.VISIBLE);
            int color = Color.parseColor("#af5802");
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
            // Each pair is coloured with a fixed parsed colour and followed by six spaces, so two
            // pairs produce pair, gap, pair, gap.
            for(TextPair bean : data.subscribe_users) {
                stringBuilder.append(SpanUtils.keyColor(bean.t1, bean.t2, color));
                stringBuilder.append("      ");
            }
            tvSubscribeUsers.setText(stringBuilder);
            tvSubscribeUsers.setSelected(true);
        }

    }

    /**
     * Restyles the box in place and may be called alone, but the subscribe tips keep their
     * previous colour until setData runs again.
     */
    public void setStype(boolean isYellow) {
        currentStyle = isYellow ? yellowStyle : whiteStyle;

        vgParentInner.setBackgroundResource(currentStyle.backgroundRes);

        tvProductIntro.setBackgroundResource(currentStyle.leftBackgroundRes);
        tvProductName.setTextColor(getColor(currentStyle.mainTextColor));
        tvProductTips.setTextColor(getColor(currentStyle.assistTextColor));
        tvProductPrice.setTextColor(getColor(currentStyle.priceColor));
        tvProductUnit.setTextColor(getColor(currentStyle.priceColor));
        tvProductOrigin.setTextColor(getColor(currentStyle.priceColor));

        // 倒计时
        tvLastDay.setBackgroundResource(currentStyle.tagBackgroundRes);
        tvLastHour.setBackgroundResource(currentStyle.tagBackgroundRes);
        tvLastMinite.setBackgroundResource(currentStyle.tagBackgroundRes);
        tvLastSeconds.setBackgroundResource(currentStyle.tagBackgroundRes);

        tvLastHour.setTextColor(getColor(currentStyle.tagTextColor));
        tvLastMinite.setTextColor(getColor(currentStyle.tagTextColor));
        tvLastSeconds.setTextColor(getColor(currentStyle.tagTextColor));


        // 按钮
        vgSubscribe.setBackgroundResource(currentStyle.subscribeBackgroundRes);

    }

    public void setSubscribeListener(View.OnClickListener listener) {
        this.subscribeListener = listener;
    }

    /**
     * Resource ids for one theme: fields ending in Res are drawable ids and the others are colour
     * ids. setStype resolves them, apart from tipTextColor, which setData resolves.
     */
    class ThemeStyle {
        public int backgroundRes;
        public int leftBackgroundRes;
        public int mainTextColor;
        public int assistTextColor;
        public int priceColor;
        public int tagBackgroundRes;
        public int tagTextColor;
        public int subscribeBackgroundRes;
        public int tipTextColor;

    }
}
