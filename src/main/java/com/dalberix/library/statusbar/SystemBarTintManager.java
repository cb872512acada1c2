package com.dalberix.library.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the system navigation bar (虚拟按键背景) of an activity's window.
 */
public class SystemBarTintManager {

    /** default tint: black at 60% */
    public static final int DEFAULT_TINT_COLOR = 0x99000000;

    private final Window mWindow;
    private final int mOriginalNavigationBarColor;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
        mOriginalNavigationBarColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? mWindow.getNavigationBarColor() : 0;
    }

    /**
     * true paints the navigation bar with DEFAULT_TINT_COLOR, false gives it back its colour.
     * Needs Android 5.0; earlier versions keep their bar.
     */
    public void setNavigationBarTintEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (enabled) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setNavigationBarColor(DEFAULT_TINT_COLOR);
        } else {
            mWindow.setNavigationBarColor(mOriginalNavigationBarColor);
        }
    }
}
