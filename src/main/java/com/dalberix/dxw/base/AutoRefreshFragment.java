/*
 * Fragment base that refreshes on a 10-second timer while auto-refresh is on. onUpdateData records
 * the time and schedules autoRefreshTask. The task either calls refreshData or waits out the
 * remaining time, and refreshData re-arms the timer. startFragAutoRefresh and stopFragAutoRefresh
 * turn the cycle on and off.
 */
package com.dalberix.dxw.base;

import android.os.Handler;

import androidx.annotation.CallSuper;

import com.dalberix.dxw.main.fragment4.view.FragmentLifeCycle;
import com.dalberix.library.utils.LogUtils;

public abstract class AutoRefreshFragment extends FragmentLifeCycle {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * task runs on that thread.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Starts at 0, so the first start sees a huge gap and refreshes at once.
     */
    private long lastRefreshTime = 0;
    private boolean autoRefreshEnabled = false;

    //到时间就刷新，否则等待剩余时间后再检查
    private Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (autoRefreshEnabled && isAdded()) {
                long duration = System.currentTimeMillis() - lastRefreshTime;
                if (duration >= 10 * 1000) {
                    LogUtils.i(getClass().getSimpleName(), "time arrive refresh");
                    refreshData();
                } else {
                    // Example: if the last refresh was 4000 ms ago, the task waits 6000 ms and
                    // then checks again.
                    long time = 10 * 1000 - duration;
                    LogUtils.i(getClass().getSimpleName(), "time not arrive refresh last time:" + time);
                    refreshHandler.postDelayed(this, time);
                }
            } else {
                LogUtils.i(getClass().getSimpleName(), "not visible");
            }
        }
    };

    /**
     * 数据更新后
     */
    public void onUpdateData() {
        //10s没进这个方法，就主动刷新
        lastRefreshTime = System.currentTimeMillis();
        refreshHandler.postDelayed(autoRefreshTask, 10 * 1000);
    }

    @CallSuper
    public void refreshData() {
        LogUtils.i(getClass().getSimpleName(), "startRefresh");
        // Overrides must call super, because this call is what stamps the time and schedules the
        // next check.
        onUpdateData();
    }

    @Override
    protected void startFragAutoRefresh() {
        super.startFragAutoRefresh();
        autoRefreshEnabled = true;
        // Posts with no delay, so the elapsed-time check runs immediately on start.
        refreshHandler.post(autoRefreshTask);
    }

    @Override
    protected void stopFragAutoRefresh() {
        super.stopFragAutoRefresh();
        autoRefreshEnabled = false;
        // Removing callbacks drops pending runs, and the false flag stops any run already queued
        // from refreshing.
        refreshHandler.removeCallbacks(autoRefreshTask);
    }
}
