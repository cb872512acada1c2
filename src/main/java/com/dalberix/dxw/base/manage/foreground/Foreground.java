/*
 * Tracks whether the app as a whole is visible by counting activities between onActivityStarted
 * and onActivityStopped, using lifecycle callbacks that init registers once on the Application.
 * When the count leaves 0, every listener gets onBecameForeground; when it returns to 0, every
 * listener gets onBecameBackground, each with the activity that caused the change. The singleton
 * also holds two push-entry flags and a background timestamp that other code sets and reads.
 * isRunningForeground answers the same question differently, by asking ActivityManager rather than
 * using the counter.
 */
package com.dalberix.dxw.base.manage.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.library.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 前后台切换。
 * <p>
 * 通过统计已启动的Activity数量，判断应用进入前台或后台，并通知监听者。
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until init runs, so getInstance returns null if it is called first.
     */
    private static Foreground instance;
    /**
     * Example: A starts (0 to 1, foreground fired), B starts (1 to 2), A stops (2 to 1, nothing
     * fired), so moving between pages raises no event.
     */
    private int startedActivityCount = 0;

    private boolean enterByPushForPushDialogTag = false;

    private boolean enterByPushForAcertTag = false;

    /**
     * Milliseconds since the epoch, 0 until the first set or reset call.
     */
    private long enterBackgroundTime = 0;

    public interface ForegroundListener {
        void onBecameForeground(Activity activity);

        void onBecameBackground(Activity activity);
    }

    /**
     * Dispatch loops iterate a snapshot of this list, so a listener may add or remove listeners
     * inside its callback without breaking the loop.
     */
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ForegroundListener foregroundListener) {
        listeners.add(foregroundListener);
    }

    public void removeListener(ForegroundListener foregroundListener) {
        listeners.remove(foregroundListener);
    }

    /**
     * Only the first call creates and registers the instance; later calls are ignored, even with a
     * different Application.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static Foreground getInstance() {
        return instance;
    }

    private Foreground() {
    }

    public void setEnterByPushForPushDialogTag(boolean enterByPushForPushDialogTag) {
        this.enterByPushForPushDialogTag = enterByPushForPushDialogTag;
    }

    public boolean isEnterByPushForPushDialogTag() {
        return enterByPushForPushDialogTag;
    }

    public void setEnterByPushForAcertTag(boolean enterByPushForAcertTag) {
        this.enterByPushForAcertTag = enterByPushForAcertTag;
    }

    public boolean isEnterByPushForAcertTag() {
        return enterByPushForAcertTag;
    }

    public long getEnterBackgroundTime() {
        return enterBackgroundTime;
    }

    /**
     * Same effect as setEnterBackgroundTime(System.currentTimeMillis()).
     */
    public void resetEnterBackgroudTime() {
        LogUtils.i("Foreground", "resetEnterBackgroudTime");
        enterBackgroundTime = System.currentTimeMillis();
    }

    public void setEnterBackgroundTime(long enterBackgroundTime) {
        this.enterBackgroundTime = enterBackgroundTime;
        LogUtils.i("Foreground", "resetEnterBackgroudTime");
    }

    /**
     * Returns true only if the system process list has an entry with IMPORTANCE_FOREGROUND whose
     * name equals this app's main process name; a null list gives false.
     */
    public boolean isRunningForeground() {
        ActivityManager am = (ActivityManager) DxwApp.instance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.importance == ActivityManager
                    .RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (processInfo.processName.equals(DxwApp.instance().getApplicationInfo().processName)) {
                    LogUtils.i("Foreground", "isRunningForeGround");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.i("Foreground", "onActivityPaused()" + activity.getComponentName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.i("Foreground", "onActivityResumed()" + activity.getComponentName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.i("Foreground", "onActivityStarted()" + activity.getComponentName());
        // 每次切换页面都判断是否进入前台。
        if (startedActivityCount == 0) {
            // The check runs before the increment, so only the first started activity sees 0 and
            // triggers the foreground event.
            for (ForegroundListener foregroundListener : listeners) {
                // Each listener is wrapped separately, so an exception is logged and swallowed and
                // the remaining listeners still run.
                try {
                    foregroundListener.onBecameForeground(activity);
                } catch (Exception e) {
                    LogUtils.e("ForegroundListener threw exception!" + e.toString());
                }
            }
        } else {
            LogUtils.i("still foreground");
        }

        // The count must rise even when listeners throw, otherwise the matching stop would drive
        // it negative.
        startedActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.i("Foreground", "onActivityStopped()" + activity.getComponentName());
        // Decrement first, so the stop that empties the count is the one that fires the background
        // event.
        startedActivityCount--;
        if (startedActivityCount == 0) {
            for (ForegroundListener foregroundListener : listeners) {
                try {
                    foregroundListener.onBecameBackground(activity);
                } catch (Exception e) {
                    LogUtils.e("ForegroundListener threw exception!" + e.toString());
                }
            }
        } else {
            LogUtils.i("still foreground");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
