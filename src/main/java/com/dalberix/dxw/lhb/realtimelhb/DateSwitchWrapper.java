/*
 * Drives a date label with left and right arrows over a list of dates supplied by setData. The
 * current position is found by matching the label text against each list entry formatted with "-"
 * separators, so the label must be set through setData or setDay. Arrow taps and the picker only
 * report the chosen date to OnDateSwitchListener; the label changes only when the caller sets it
 * again. Taps are also reported as click events when the context is a BaseActivity.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.view.dialog.pickerdialog.FilterListPickerDialog;
import com.dalberix.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DateSwitchWrapper {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    List<String> dateList;
    private Context context;
    private BaseActivity activity;
    private OnDateSwitchListener listener;

    public interface OnDateSwitchListener {
        void onDateSelected(String date);
    }

    /**
     * Binds the three views from root through ButterKnife before anything else uses them. A
     * context that is not a BaseActivity leaves activity null, so click reporting is skipped.
     */
    public DateSwitchWrapper(@NonNull Context context, @NonNull View root, OnDateSwitchListener listener) {
        ButterKnife.bind(this,root);
        this.context = context;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        this.listener = listener;
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                switchDate(false);
                reportClick("zuo_riqi");
                break;
            case R.id.iv_right:
                switchDate(true);
                reportClick("you_riqi");
                break;
            case R.id.tv_date:
                showDatePicker();
                reportClick("xuanze_riqi");
                break;
        }
    }

    private void switchDate(boolean nextDate) {
        // The left arrow moves to index + 1 and the right arrow to index - 1. For example, with
        // three dates and the label at index 1, left selects index 2 and right selects index 0.
        int step = nextDate ? -1 : 1;
        if (dateList == null || dateList.size() == 0) {
            return;
        }
        int currentIndex = getSelectedIndex();
        // Nothing happens when the label matches no list entry or when the step would leave the
        // list.
        if (-1 == currentIndex) {
            return;
        }
        int index = currentIndex + step;
        if (index < 0 || dateList.size() <= index ) {
            return;
        }
        String switchDate = dateList.get(index);
        if (listener != null) {
            listener.onDateSelected(switchDate);
        }
    }

    private int getSelectedIndex() {
        // Returns -1 for an empty label or when no entry matches.
        String currentDate = tvDate.getText().toString().trim();
        if (!TextUtils.isEmpty(currentDate)) {
            for (int i = 0; i < dateList.size(); i ++) {
                String pickListDate = TimeUtils.formatDayAddSplit(dateList.get(i), "-");
                if (currentDate.equals(pickListDate)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private boolean hasNextDate() {
        if (dateList == null || dateList.size() == 0) {
            return false;
        }
        int currentIndex = getSelectedIndex();
        // The right arrow is active only when a lower index exists.
        return currentIndex > 0;
    }

    private boolean hasPrevDate() {
        if (dateList == null || dateList.size() == 0) {
            return false;
        }
        int currentIndex = getSelectedIndex();
        if (-1 == currentIndex) {
            return false;
        }
        // The left arrow is active only when a higher index exists; with three dates and the label
        // at index 2, 2 is not below 2, so it is off.
        return (dateList.size() - 1 > currentIndex);
    }

    private void refreshArrows() {
        // Each arrow gets the same value for enabled and selected.
        ivLeft.setEnabled(hasPrevDate());
        ivLeft.setSelected(hasPrevDate());
        ivRight.setEnabled(hasNextDate());
        ivRight.setSelected(hasNextDate());
    }

    private void reportClick(String event) {
        if(activity != null) {
            activity.reportClickEvent(event);
        }
    }

    private void showDatePicker() {
        if(dateList == null || dateList.size() == 0) {
            return;
        }
        // This local list shadows the field and holds the dashed form shown in the picker; the
        // field keeps the original entries.
        ArrayList<String> dateList = TimeUtils.formatDateListAddSplit(this.dateList);
        FilterListPickerDialog.Builder builder = new FilterListPickerDialog.Builder(context,
                new FilterListPickerDialog.OnDatePickedListener() {
                    @Override
                    public void onDataPickCompleted(String date) {
                        // Dashes are removed before the picked date is passed to the listener.
                        date = date.replace("-", "");
                        if (DateSwitchWrapper.this.listener != null) {
                            DateSwitchWrapper.this.listener.onDateSelected(date);
                        }
                    }
                });
        builder.setData(dateList)
                .selectItem(tvDate.getText().toString().trim())
                .build().showDialog(context);
    }

    /**
     * Replaces the date list and shows date with "-" separators, then recomputes both arrow states
     * from the new position.
     */
    public void setData(List<String> dateList, String date) {
        this.dateList = dateList;
        date = TimeUtils.formatDayAddSplit(date, "-");
        tvDate.setText(date);
        refreshArrows();
    }


    /**
     * Changes only the label; the arrow states keep what the last setData computed.
     */
    public void setDay(String day) {
        day = TimeUtils.formatDayAddSplit(day, "-");
        tvDate.setText(day);
    }

    public void setOnDateSwitchListener(OnDateSwitchListener listener) {
        this.listener = listener;
    }
}
