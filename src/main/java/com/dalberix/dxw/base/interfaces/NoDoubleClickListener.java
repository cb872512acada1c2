/*
 * A click listener that forwards a click to onViewClick only when more than minDelay milliseconds
 * of wall-clock time have passed since the last forwarded click, so rapid repeats are dropped.
 */
package com.dalberix.dxw.base.interfaces;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long minDelay = 1000;  // 两次点击间隔不能少于1000ms
    private long lastClickTime = 0;

    public void setMinDelay(long minDelay){
        this.minDelay = minDelay;
    }

    public void NoDoubleClickListener(long minDelay) {
        this.minDelay = minDelay;
    }

    public void NoDoubleClickListener() {
    }

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict: with a delay of 1000, clicks at 5000 and 5800 ms forward only
        // the first, and a click at 6001 ms passes again.
        if (currentTime - lastClickTime > minDelay) {
            lastClickTime = currentTime;
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
