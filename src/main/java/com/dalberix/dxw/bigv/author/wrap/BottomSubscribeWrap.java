/*
 * Drives a page's bottom subscribe bar from a CourseSubscribeInfo. setData hides the bar on null;
 * otherwise it picks one of two optional sub-layouts by isEvent and passes the data to a lazily
 * created CommonWrap or EventWrap. EventWrap adds a once-per-second countdown posted on its own
 * Handler, which decrements last_time in place on the shared info object and redraws the time
 * fields until it reaches zero. Both inner wraps attach the constructor's click listener to their
 * subscribe button.
 */
package com.dalberix.dxw.bigv.author.wrap;

import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.course.bean.CourseSubscribeInfo;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.utils.SpanUtils;

public class BottomSubscribeWrap {
    private ViewGroup rootView;
    private BaseActivity activity;
    private View.OnClickListener clickListener;
    private EventWrap eventWrap;
    private CommonWrap commonWrap;
    private Handler handler = new Handler();

    @BindView(R.id.vg_bottom_subcribe)
    ViewGroup vgBottomSusbcribe;

    /**
     * Optional: when the layout lacks vg_common or vg_event, the field stays null and setData
     * skips that branch.
     */
    @BindView(R.id.vg_common)
    @Nullable
    ViewGroup vgCommon;

    @BindView(R.id.vg_event)
    @Nullable
    ViewGroup vgEvent;

    public BottomSubscribeWrap(ViewGroup rootView, BaseActivity activity, View.OnClickListener clickListener) {
        this.rootView = rootView;
        this.activity = activity;
        this.clickListener = clickListener;
        ButterKnife.bind(this, rootView);
    }

    public void setData(CourseSubscribeInfo subscribeInfo, boolean isSubscribe) {
        // Null info hides the whole bar and leaves the inner wraps and their views as they were.
        if (subscribeInfo == null) {
            vgBottomSusbcribe.setVisibility(View.GONE);
        } else {
            vgBottomSusbcribe.setVisibility(View.VISIBLE);

            if (!subscribeInfo.isEvent()) {
                if (vgCommon != null) {
                    // Each inner wrap is created once on first use and then reused, so later calls
                    // only refresh its views.
                    if (commonWrap == null) {
                        commonWrap = new CommonWrap(vgCommon);
                    }
                    vgCommon.setVisibility(View.VISIBLE);
                    commonWrap.setData(subscribeInfo, isSubscribe, clickListener);
                }
                if (vgEvent != null) {
                    vgEvent.setVisibility(View.GONE);
                }
            } else {
                if (vgEvent != null) {
                    if (eventWrap == null) {
                        eventWrap = new EventWrap(activity, vgEvent);
                    }
                    vgEvent.setVisibility(View.VISIBLE);
                    eventWrap.setData(subscribeInfo, isSubscribe, clickListener);
                }
                if (vgCommon != null) {
                    vgCommon.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Fills the event-priced layout and runs the remaining-time countdown; the click listener and
     * subscribe state come from each setData call.
     */
    public static class EventWrap {
        private BaseActivity activity;
        /**
         * Uses the constructing thread's looper, so countdown ticks run on that thread.
         */
        private Handler handler = new Handler();

        @BindView(R.id.vg_event)
        ViewGroup vgEvent;

        @BindView(R.id.tv_price_type)
        TextView tvPriceType;

        @BindView(R.id.tv_event_price)
        TextView tvEventPrice;

        @BindView(R.id.tv_event_unit)
        TextView tvEventUnit;

        @BindView(R.id.tv_event_origin)
        TextView tvEventOrign;

        @BindView(R.id.tv_event_raise)
        TextView tvEventRaise;

        @BindView(R.id.tv_last_desc)
        TextView tvLastDesc;

        @BindView(R.id.vg_last_num)
        ViewGroup vgLastNum;

        @BindView(R.id.tv_last_num)
        TextView tvLastNum;

        @BindView(R.id.vg_last_time)
        ViewGroup vgLastTime;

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

        @BindView(R.id.vg_event_subscribe)
        ViewGroup vgEventSubscribe;

        @BindView(R.id.tv_event_subscribe)
        TextView tvEventSubscribe;

        @BindView(R.id.tv_event_desc)
        TextView tvEventDesc;

        public EventWrap(BaseActivity activity, View rootView) {
            this.activity = activity;
            // The view passed in is vgEvent itself, so its own vg_event binding resolves to that
            // same group.
            ButterKnife.bind(this, rootView);
        }


        /**
         * This is the same object the caller holds; the countdown writes last_time back into it.
         */
        private CourseSubscribeInfo subscribeInfo;
        private Runnable countDownTask = new Runnable() {
            @Override
            public void run() {
                // No repost happens in these cases, so the tick chain ends once the data is gone
                // or the activity is destroyed.
                if (subscribeInfo == null || activity == null || activity.isDestroyed()) {
                    return;
                }
                // At zero or below it redraws once and does not repost, which ends the countdown.
                if (subscribeInfo.last_time <= 0) {
                    refreshCountDownViews();
                    return;
                }
                // Example: starting at 3, the views show 3, then 2, 1 and 0 one second apart, and
                // a final tick redraws 0 and stops.
                subscribeInfo.last_time -= 1;
                refreshCountDownViews();
                handler.postDelayed(this, 1000);
            }
        };

        private String formatTwoDigits(int v) {
            // Pads to two digits: 7 gives 07, 12 gives 12, and 0 or any negative value gives 00.
            return (v >= 10) ? (v + "") : (v > 0 ? ("0" + v) : "00");
        }

        private void applyCountDown(CourseSubscribeInfo subscribeInfo, boolean isCountDown) {
            if (isCountDown) {
                vgLastTime.setVisibility(View.VISIBLE);
                vgLastNum.setVisibility(View.GONE);
                refreshCountDownViews();
                // Removing before posting keeps at most one tick pending, so repeated setData
                // calls do not make the clock run faster.
                handler.removeCallbacks(countDownTask);
                // Zero or negative time is drawn, but no tick is scheduled.
                if (subscribeInfo.last_time > 0) {
                    handler.postDelayed(countDownTask, 1000);
                }
            } else {
                handler.removeCallbacks(countDownTask);
                vgLastTime.setVisibility(View.GONE);
                vgLastNum.setVisibility(View.VISIBLE);
                // In this mode last_time is shown as a plain number, not split into units.
                tvLastNum.setText(subscribeInfo.last_time + "");
            }
        }

        private void refreshCountDownViews(){
            if (subscribeInfo == null){
                return;
            }
            // Example: 300000 seconds gives 83 hours, 20 minutes and 0 seconds; since 83 exceeds
            // 72, it becomes 3 days and 11 hours.
            int totalSeconds = subscribeInfo.last_time;

            int hour = totalSeconds / 3600;
            int minite = ((totalSeconds - hour * 3600) / 60);
            int seconds = totalSeconds % 60;
            // A duration of exactly 72 hours or less stays in hours with the day fields hidden, so
            // the hour text can read up to 72.
            if (hour > 72) {
                int day = hour / 24;
                hour -= (day * 24);
                tvLastDay.setVisibility(View.VISIBLE);
                tvDayDesc.setVisibility(View.VISIBLE);
                tvLastDay.setText(day + "");
            } else {
                tvLastDay.setVisibility(View.GONE);
                tvDayDesc.setVisibility(View.GONE);
            }

            tvLastHour.setText(formatTwoDigits(hour));
            tvLastMinite.setText(formatTwoDigits(minite));
            tvLastSeconds.setText(formatTwoDigits(seconds));
        }

        public void setData(CourseSubscribeInfo subscribeInfo, boolean isSubscribe, View.OnClickListener clickListener) {
            // This is stored first because refreshCountDownViews and the countdown task read this
            // field, not the parameter.
            this.subscribeInfo = subscribeInfo;

            tvPriceType.setText(subscribeInfo.event_text);
            tvEventPrice.setText(subscribeInfo.price);
            tvEventUnit.setText(subscribeInfo.unit);
            // Strike-through is added to the paint's existing flags.
            tvEventOrign.getPaint().setFlags(tvEventOrign.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvEventOrign.setText(subscribeInfo.originalPrice);
            // A null or empty original price or tips value hides that view rather than showing a
            // blank.
            tvEventOrign.setVisibility(TextUtils.isEmpty(subscribeInfo.originalPrice) ? View.GONE : View.VISIBLE);
            tvEventRaise.setText(subscribeInfo.tips);
            tvEventRaise.setVisibility(TextUtils.isEmpty(subscribeInfo.tips) ? View.GONE : View.VISIBLE);

            // Both countdown areas are hidden first; applyCountDown then shows exactly one of
            // them.
            vgLastNum.setVisibility(View.GONE);
            vgLastTime.setVisibility(View.GONE);
            tvLastDesc.setText(SpanUtils.htmlToText(subscribeInfo.last_time_desc_html));
            // Background, alpha, label and description are reset on every call, so no state from
            // an earlier item carries over.
            vgEventSubscribe.setBackgroundResource(R.drawable.rectangle_f2233b_2_ff6622_conor_9);
            vgEventSubscribe.setAlpha(1);
            tvEventSubscribe.setText(isSubscribe ? "立即续费" : "立即订阅");
            tvEventDesc.setVisibility(View.VISIBLE);
            tvEventDesc.setText("查看全部内容");
            vgEventSubscribe.setOnClickListener(clickListener);

            // isCountDown chooses between the live clock and the plain count for the same
            // last_time value.
            applyCountDown(subscribeInfo, subscribeInfo.isCountDown());
        }
    }

    /**
     * Fills the regular-price layout; unlike EventWrap, it keeps no data or timer between calls.
     */
    public static class CommonWrap {
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;

        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;

        @BindView(R.id.tv_price_origin)
        TextView tvOrignPrice;

        @BindView(R.id.tv_train_time)
        TextView tvTrainTime;

        @BindView(R.id.vg_subscribe)
        ViewGroup vgSubscribe;

        @BindView(R.id.tv_course_subscribe)
        TextView tvCourseSubscribe;

        @BindView(R.id.tv_train_desc)
        TextView tvTrainDesc;

        public CommonWrap(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        public void setData(CourseSubscribeInfo subscribeInfo, boolean isSubscribe, View.OnClickListener clickListener) {
            tvCoursePrice.setText(subscribeInfo.price);
            tvPriceUnit.setText(subscribeInfo.unit);
            // As in EventWrap, strike-through is added to the existing paint flags.
            tvOrignPrice.getPaint().setFlags(tvOrignPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOrignPrice.setText(subscribeInfo.originalPrice);

            // The train description and time are hidden on every call in this layout.
            tvTrainDesc.setVisibility(View.GONE);
            tvTrainTime.setVisibility(View.GONE);

            vgSubscribe.setBackgroundColor(ResUtils.getColorResource(R.color.color_f2233b));
            // Subscribers get a renew label and others get subscribe-now; the renew wording is
            // shorter than EventWrap's.
            tvCourseSubscribe.setText(isSubscribe ? "续费" : "立即订阅");
            vgSubscribe.setOnClickListener(clickListener);
            vgSubscribe.setAlpha(1);
        }
    }
}
