/*
 * Shows a banner with a highlighted title, a description, a day/hour/minute/second countdown and a
 * subscribe button, all read from a BannerTipsInfo passed to setData. The constructor fills two
 * fixed colour themes, starts with the yellow one and binds the views from the given layout.
 * setData then picks a theme, fills the texts and starts a one-second Handler loop. That loop
 * decrements the info's count_down_time in place and redraws the clock until it reaches zero or
 * the activity is destroyed. Button clicks go to whatever listener setSubscribeListener last
 * stored.
 */
package com.dalberix.dxw.pay.wrap;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.library.utils.SpanUtils;

public class BannerSubscribeWrap {
    @BindView(R.id.vg_parent_inner)
    ViewGroup vgParentInner;

    @BindView(R.id.tv_title)
    TextView tvTitle;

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

    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;

    /**
     * Shared with the countdown task, which decrements its count_down_time directly, so the
     * caller's object changes while the banner runs.
     */
    private BannerTipsInfo tipsInfo;
    /**
     * Both themes hold resource ids filled in by the constructor; currentStyle points at one of
     * them, but nothing is applied to the views until setStype runs.
     */
    private ThemeStyle yellowStyle = new ThemeStyle();
    private ThemeStyle normalStyle;
    private ThemeStyle currentStyle;

    private Handler handler;
    private Runnable countDownTask;
    private Activity activity;
    private View itemView;
    private View.OnClickListener subscribeListener;

    private int getColor(int colorRes) {
        return activity.getResources().getColor(colorRes);
    }

    public BannerSubscribeWrap(Activity activity, View itemView) {
        yellowStyle.backgroundRes = R.drawable.rectangle_fda936_2_ef4f08;
        yellowStyle.subscribeBackgroundRes = R.drawable.rectangle_fff4a3_2_ff8c19_conor_13;
        yellowStyle.subscribeTextColor = R.color.color_eb3a24;
        yellowStyle.itemBackgroundRes = R.drawable.rectangle_ffffff_2_ffd380_coner_5;
        yellowStyle.itemTextColor = R.color.color_eb3a24;

        normalStyle = new ThemeStyle();
        normalStyle.backgroundRes = R.drawable.rectangle_5a3701_2_986f00;
        normalStyle.subscribeBackgroundRes = R.drawable.rectangle_ad7711_2_ffe489_conor_13;
        normalStyle.subscribeTextColor = R.color.color_864800;
        normalStyle.itemBackgroundRes = R.drawable.rectangle_fffcf2_2_e3bd5c_coner_5;
        normalStyle.itemTextColor = R.color.color_b96b00;


        currentStyle = yellowStyle;
        // The no-argument Handler posts to the Looper of the thread running the constructor, so
        // the instance is expected to be built on the UI thread that owns the views.
        handler = new Handler();
        // Each tick first bails out when there is no data or the activity is gone, and at zero it
        // only redraws and stops rescheduling; otherwise it counts down one second, redraws and
        // posts itself again.
        countDownTask = new Runnable() {
            @Override
            public void run() {
                if (tipsInfo == null || activity == null) {
                    return;
                }
                if (activity != null && activity.isDestroyed()) {
                    return;
                }
                if (tipsInfo.count_down_time <= 0) {
                    updateTimeViews();
                    return;
                }
                tipsInfo.count_down_time--;
                updateTimeViews();
                handler.postDelayed(this, 1000);
            }
        };

        this.activity = activity;
        this.itemView = itemView;
        // Must run before setData or setStype, which both use the bound views.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns "05" for 5 and "12" for 12, and "00" for zero and any negative value.
     */
    private String padTwoDigits(int num) {
        if (num >= 10) {
            return num + "";
        }
        if (num > 0) {
            return "0" + num;
        }
        return "00";
    }

    public static BannerSubscribeWrap getInstance(Activity activity) {
        View itemView = View.inflate(activity, R.layout.layout_bannner_important_event, null);
        return new BannerSubscribeWrap(activity, itemView);
    }

    /**
     * Splits the remaining seconds into hours, minutes and seconds, and shows days only above 72
     * hours: 270000 s gives 75 h, 0 min, 0 s, which becomes 3 days and 3 h.
     */
    private void updateTimeViews() {
        if (tipsInfo == null) {
            return;
        }
        int v = tipsInfo.count_down_time;

        int hour = v / 3600;
        int min = (v - hour * 3600) / 60;
        int sec = v % 60;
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

        tvLastHour.setText(padTwoDigits(hour));
        tvLastMinite.setText(padTwoDigits(min));
        tvLastSeconds.setText(padTwoDigits(sec));
    }

    public View getView() {
        return itemView;
    }

    public void setData(BannerTipsInfo tipsInfo) {
        this.tipsInfo = tipsInfo;
        if (tipsInfo == null) {
            return;
        }

        setStype(tipsInfo.isYellowStyle());

        tvTitle.setText(SpanUtils.keysColor(tipsInfo.title, tipsInfo.tips, activity.getResources().getColor(R.color.color_ffd034)));

        tvLastDesc.setText(tipsInfo.text);

        updateTimeViews();

        // Clears a tick left from an earlier setData, so repeated calls never run two loops at
        // once and double the rate.
        handler.removeCallbacks(countDownTask);
        if (tipsInfo.count_down_time > 0) {
            handler.postDelayed(countDownTask, 1000);
        }

        tvSubscribe.setText(tipsInfo.subscribe.text);

        // The wrapper reads subscribeListener on each click, so the listener may be set before or
        // after setData.
        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeListener != null) subscribeListener.onClick(v);
            }
        });
    }

    /**
     * Applies the chosen theme's backgrounds and text colours; getColor resolves the stored colour
     * ids through the activity's resources.
     */
    public void setStype(boolean yellow) {
        currentStyle = yellow ? yellowStyle : normalStyle;
        vgParentInner.setBackgroundResource(currentStyle.backgroundRes);
        tvSubscribe.setBackgroundResource(currentStyle.subscribeBackgroundRes);
        tvSubscribe.setTextColor(getColor(currentStyle.subscribeTextColor));

        tvLastDay.setBackgroundResource(currentStyle.itemBackgroundRes);
        tvLastHour.setBackgroundResource(currentStyle.itemBackgroundRes);
        tvLastMinite.setBackgroundResource(currentStyle.itemBackgroundRes);
        tvLastSeconds.setBackgroundResource(currentStyle.itemBackgroundRes);
        tvLastHour.setTextColor(getColor(currentStyle.itemTextColor));
        tvLastMinite.setTextColor(getColor(currentStyle.itemTextColor));
        tvLastSeconds.setTextColor(getColor(currentStyle.itemTextColor));
    }


    public void setSubscribeListener(View.OnClickListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    class ThemeStyle {
        public int backgroundRes;
        public int subscribeBackgroundRes;
        public int subscribeTextColor;
        public int itemBackgroundRes;
        public int itemTextColor;
    }
}
