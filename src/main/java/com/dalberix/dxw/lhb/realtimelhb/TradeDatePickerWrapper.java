/*
 * Drives a date bar with a previous arrow, a next arrow and a date label, all bound from a
 * supplied view. The arrows ask TradingDayManager for the neighbouring trading day, and the label
 * opens a picker that excludes non-trading days. In both cases the chosen day only goes to the
 * OnDateSwitchListener. The wrapper never changes its own date on a click, so the owner must call
 * setData once and then setDay to update the label and the arrow states.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.date.TradingDayManager;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerDialog;
import com.dalberix.dxw.base.view.dialog.pickerdialog.DatePickerUtils;
import com.dalberix.library.utils.TimeUtils;

/**
 * lhb日期选择
 */

public class TradeDatePickerWrapper {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private OnDateSwitchListener listener;
    private String minDate;
    private String maxDate;
    private String currentDate;
    private Context context;
    /**
     * Set only when the context is a BaseActivity; otherwise reportEvent does nothing.
     */
    private BaseActivity activity;

    public interface OnDateSwitchListener {

        void onDateSelected(String filterDay);
    }

    public TradeDatePickerWrapper(@NonNull Context context, @NonNull View view, OnDateSwitchListener listener) {
        ButterKnife.bind(this,view);
        this.context = context;
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
        this.listener = listener;
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                shiftDay(true);
                reportEvent("zuo_riqi");
                break;
            case R.id.iv_right:
                shiftDay(false);
                reportEvent("you_riqi");
                break;
            case R.id.tv_date:
                showDatePicker();
                reportEvent("xuanze_riqi");
                break;
        }
    }


    /**
     * isToLast true asks for the previous trading day. If the lookup throws, the exception is
     * printed and the listener is not called.
     */
    private void shiftDay(boolean isToLast) {
        try {
            String mInputDay = TradingDayManager.getTradingDay(currentDate, isToLast);
            if (listener != null) {
                listener.onDateSelected(mInputDay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain String comparison, which matches date order only when all three strings share one
     * fixed-width format.
     */
    private boolean canMoveForward() {
        return currentDate.compareTo(maxDate) < 0;
    }

    private boolean canMoveBack() {
        return currentDate.compareTo(minDate) > 0;
    }

    /**
     * A disabled arrow receives no clicks, so at minDate or maxDate the matching shift cannot
     * start.
     */
    private void updateArrows() {
        ivLeft.setEnabled(canMoveBack());
        ivLeft.setSelected(canMoveBack());
        ivRight.setEnabled(canMoveForward());
        ivRight.setSelected(canMoveForward());
    }

    private void reportEvent(String eventKey) {
        if (activity != null) {
            activity.reportClickEvent(eventKey);
        }
    }

    private void showDatePicker() {
        DatePickerUtils.showDatePicker(activity, minDate, maxDate, currentDate, new DatePickerDialog.DayFilter() {
            @Override
            public boolean isFiltered(int year, int month, int day) {
                // Returns true for days that are not trading days, so the picker excludes them.
                return !TradingDayManager.getInstance().isTradeDay(year, month, day);
            }
        }, new DatePickerDialog.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                if (listener != null) {
                    listener.onDateSelected(dateDesc);
                }
            }
        });

    }

    /**
     * Must run before setDay or any arrow click, because updateArrows compares currentDate with
     * minDate and maxDate.
     */
    public void setData(String min, String max, String current) {
        minDate = min;
        maxDate = max;
        currentDate = current;

        tvDate.setText(TimeUtils.formatDayAddSplit(current, "-"));
        updateArrows();
    }

    /**
     * Call this after the listener receives a day; neither shiftDay nor the picker updates
     * currentDate.
     */
    public void setDay(String day) {
        currentDate = day;
        tvDate.setText(TimeUtils.formatDayAddSplit(day, "-"));
        updateArrows();
    }

    public void setOnDateSwitchListener(OnDateSwitchListener listener) {
        this.listener = listener;
    }
}
