/*
 * Reports screen-on and screen-off events to one listener through a broadcast receiver registered
 * on the application context. requestScreenStateUpdate stores the listener and registers the
 * receiver once. stopScreenStateUpdate unregisters the receiver and drops the listener. Each
 * broadcast is turned into a boolean and passed to whichever listener is set at that moment.
 */
package com.dalberix.dxw.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕亮灭状态，状态变化时通知监听者
 */
public class ScreenObserver {

    private final Context mContext;
    private ScreenBroadcastReceiver mScreenReceiver;
    /**
     * Replaced on every request; only the latest listener is notified.
     */
    private ScreenStateListener mScreenStateListener;

    public interface ScreenStateListener {
        void onScreenStateChange(boolean isScreenOn);
    }

    public ScreenObserver(BaseActivity activity) {
        // 使用应用Context注册广播，页面销毁时在stopScreenStateUpdate中注销
        mContext = activity.getApplicationContext();
    }

    /**
     * 请求屏幕状态更新：注册亮屏、灭屏广播
     */
    public void requestScreenStateUpdate(ScreenStateListener listener) {
        mScreenStateListener = listener;
        startScreenBroadcastReceiver();
    }

    /**
     * 停止屏幕状态更新
     */
    public synchronized void stopScreenStateUpdate() {
        if (mScreenReceiver != null) {
            try {
                // Unregistering throws when the receiver is not registered. The error is printed,
                // and the fields are still reset below.
                mContext.unregisterReceiver(mScreenReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mScreenReceiver = null;
        }
        mScreenStateListener = null;
    }

    private synchronized void startScreenBroadcastReceiver() {
        // A second request keeps the existing receiver and only swaps the listener, so the
        // receiver is never registered twice.
        if (mScreenReceiver != null) {
            return;
        }
        mScreenReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // The platform delivers these two actions only to receivers registered in code, not to
        // ones declared in the manifest.
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    private void notifyScreenState(boolean isScreenOn) {
        // The field is read once into a local, so a concurrent stop that clears it between the
        // check and the call cannot cause a call on null.
        ScreenStateListener listener = mScreenStateListener;
        if (listener != null) {
            listener.onScreenStateChange(isScreenOn);
        }
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                notifyScreenState(true);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                notifyScreenState(false);
            }
        }
    }
}
