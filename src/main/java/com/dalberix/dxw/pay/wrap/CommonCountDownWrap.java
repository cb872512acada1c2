/*
 * Drives a countdown display whose state lives behind the PageContext interface rather than in
 * this class. The constructor finds the text views in the given item view. setData shows the
 * description and current time. A one-second Handler loop then redraws the clock and asks the
 * context to count down, until the remaining time reaches zero or the context reports the page is
 * over.
 */
package com.dalberix.dxw.pay.wrap;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dalberix.dxw.R;

public class CommonCountDownWrap {
    public View itemView;
    private Handler handler;
    private Runnable countDownTask;
    private PageContext pageContext;

    TextView descView;
    TextView dayView;
    TextView dayDescView;
    TextView hourView;
    TextView minuteView;
    TextView secondView;

    public CommonCountDownWrap(View itemView) {
        handler = new Handler();
        // The redraw comes before the zero check and the decrement, so each tick shows the value
        // held when it began: starting from 2, the display reads 2 at setData and again on the
        // first tick, 1 on the second, and 0 on the third, where the loop stops.
        countDownTask = new Runnable() {
            @Override
            public void run() {
                if (pageContext == null) {
                    return;
                }
                if (pageContext.isPageOver()) {
                    return;
                }
                updateViews();
                if (pageContext.getLastTime() <= 0) {
                    return;
                }
                pageContext.countDownLastTime();
                handler.postDelayed(this, 1000);
            }
        };

        this.itemView = itemView;
        descView = itemView.findViewById(R.id.tv_last_desc);
        dayView = this.itemView.findViewById(R.id.tv_last_day);
        dayDescView = this.itemView.findViewById(R.id.tv_day_desc);
        hourView = this.itemView.findViewById(R.id.tv_last_hour);
        minuteView = this.itemView.findViewById(R.id.tv_last_minite);
        secondView = this.itemView.findViewById(R.id.tv_last_seconds);
    }

    private String padTwoDigits(int num) {
        if (num >= 10) {
            return num + "";
        }
        if (num > 0) {
            return "0" + num;
        }
        return "00";
    }

    private void updateViews() {
        int v = pageContext.getLastTime();

        int hour = v / 3600;
        int min = (v - hour * 3600) / 60;
        int sec = v % 60;
        // Days appear only beyond 72 hours; at 72 hours or less every hour goes into the hour
        // field, so 259200 s shows 72:00:00.
        if (hour > 72) {
            int day = hour / 24;
            hour = hour - day * 24;
            dayView.setVisibility(View.VISIBLE);
            dayDescView.setVisibility(View.VISIBLE);
            dayView.setText(day + "");
        } else {
            dayView.setVisibility(View.GONE);
            dayDescView.setVisibility(View.GONE);
        }

        hourView.setText(padTwoDigits(hour));
        minuteView.setText(padTwoDigits(min));
        secondView.setText(padTwoDigits(sec));
    }

    public void setData(PageContext pageContext) {
        this.pageContext = pageContext;
        if (pageContext == null) {
            return;
        }

        int v = pageContext.getLastTime();
        descView.setText(this.pageContext.getLastTimeDesc());
        updateViews();
        // Removing a pending tick first keeps a second setData from starting a parallel loop.
        handler.removeCallbacks(countDownTask);
        if (v > 0) {
            handler.postDelayed(countDownTask, 1000);
        }
    }

    /**
     * Implementations own the remaining time in seconds; getLastTime feeds the display, and
     * countDownLastTime is called once per tick while that time is positive.
     */
    public static interface PageContext {
        boolean isPageOver();
        int getLastTime();
        String getLastTimeDesc();
        void countDownLastTime();
    }
}
