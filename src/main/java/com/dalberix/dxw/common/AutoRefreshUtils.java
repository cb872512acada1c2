/*
 * Schedules repeated refresh runnables on an Android Handler: during trading time they run at an
 * interval, and otherwise they wait for the delay StockTimeUtil gives until trading opens. Every
 * scheduling overload first removes any pending post of the same runnable, so repeated calls leave
 * at most one queued, and returns silently when the context, handler or runnable is null. Trading
 * time is judged by isTradingDay together with StockTimeUtil.isTradingTime, while NetState
 * supplies the auto-refresh switch and the default interval.
 */
package com.dalberix.dxw.common;

import android.content.Context;
import android.os.Handler;

import com.dalberix.dxw.base.bean.state.NetState;
import com.dalberix.dxw.base.constant.Config;
import com.dalberix.library.utils.stock.StockTimeUtil;

public class AutoRefreshUtils {

    /**
     * True only when Config.refresh equals the string "1"; a null value gives false.
     */
    public static boolean isTradingDay() {
        return "1".equals(Config.refresh);
    }

    /**
     * Acts as a non-first, non-forced call, so during trading time it waits
     * NetState.getRefreshTimer() before running.
     */
    public static void postRequest(Context context, Handler handler, Runnable runnable) {
        postRequest(context, handler, runnable, false);
    }

    public static void removeRequst(Handler handler, Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * forceRun posts at once whatever the time or settings; isFirst posts at once only inside
     * trading time with auto refresh on.
     */
    public static void postRequest(Context context, Handler handler, Runnable runnable, boolean isFirst, boolean forceRun) {
        if(context == null || handler == null || runnable == null) return;
        handler.removeCallbacks(runnable);
        if(forceRun) {
            handler.post(runnable);
            return;
        }
        if(isTradingDay() && StockTimeUtil.isTradingTime(0, 3)) {
            // With auto refresh off, nothing is queued during trading time, so the refresh chain
            // stops until this is called again.
            if(NetState.openAutoRefresh(context)) {
                if(isFirst) {
                    handler.post(runnable);
                }else {
                    handler.postDelayed(runnable, NetState.getRefreshTimer());
                }
            }
        }else {
            // Outside trading time the runnable waits for the delay to the open, and a negative
            // value queues nothing.
            long time = StockTimeUtil.getSecondsToTradingOpen();
            if(time >= 0) handler.postDelayed(runnable, time);
        }
    }

    public static void postRequest(Context context, Handler handler, Runnable runnable, boolean isFirst) {
        postRequest(context, handler, runnable, isFirst, false);
    }
    /**
     * Follows the same flow as the isFirst/forceRun postRequest, except that the repeat interval
     * is rewritten below.
     */
    public static void postZhishuRequest(Context context, Handler handler, Runnable runnable, boolean isFirst, boolean forceRun) {
        if(context == null || handler == null || runnable == null) return;
        handler.removeCallbacks(runnable);
        if(forceRun) {
            handler.post(runnable);
            return;
        }
        if(isTradingDay() && StockTimeUtil.isTradingTime(0, 3)) {
            if(NetState.openAutoRefresh(context)) {
                if(isFirst) {
                    handler.post(runnable);
                }else {
                    long refreshTimer = NetState.getRefreshTimer();
                    // Any positive NetState timer becomes 30000; for example 5000 gives 30000,
                    // while zero or a negative value is kept.
                    refreshTimer  = refreshTimer>0?30000:refreshTimer;
                    handler.postDelayed(runnable, refreshTimer);
                }
            }
        }else {
            long time = StockTimeUtil.getSecondsToTradingOpen();
            if(time >= 0) handler.postDelayed(runnable, time);
        }
    }

    /**
     * With isFirst, the runnable is queued after timer even outside trading time, and NetState's
     * auto-refresh switch is never checked here.
     */
    public static void postRequest(Context context, Handler handler, Runnable runnable, long timer, boolean isFirst) {
        if(context == null || handler == null || runnable == null) return;
        handler.removeCallbacks(runnable);
        if(isFirst) {
            handler.postDelayed(runnable, timer);
            return;
        }
        if(isTradingDay() && StockTimeUtil.isTradingTime(0, 3)) {
            handler.postDelayed(runnable, timer);
        }else {
            long time = StockTimeUtil.getSecondsToTradingOpen();
            if(time >= 0) handler.postDelayed(runnable, time);
        }
    }

    /**
     * Every call is gated by trading time alone, with no isFirst shortcut and no auto-refresh
     * check.
     */
    public static void postRequest(Context context, Handler handler, Runnable runnable, long timer) {
        if(context == null || handler == null || runnable == null) return;
        handler.removeCallbacks(runnable);
        if(isTradingDay() && StockTimeUtil.isTradingTime(0, 3)) {
            handler.postDelayed(runnable, timer);
        }else {
            long time = StockTimeUtil.getSecondsToTradingOpen();
            if(time >= 0) handler.postDelayed(runnable, time);
        }
    }
}
