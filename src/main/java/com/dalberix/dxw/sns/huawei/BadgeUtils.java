package com.dalberix.dxw.sns.huawei;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.dalberix.library.utils.LogUtils;

/**
 * 华为桌面角标: sets the number on the launcher icon through the Huawei launcher's badge
 * provider.
 */
public class BadgeUtils {
    private static final String BADGE_URI = "content://com.huawei.android.launcher.settings/badge/";

    /**
     * launcherClass is the full name of the activity the launcher shows, and count 0 clears the
     * badge. On a launcher without the badge provider the call fails, is logged and changes
     * nothing.
     */
    public static void setBadgeNumber(Activity activity, String launcherClass, int count) {
        if (activity == null) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", activity.getPackageName());
            extra.putString("class", launcherClass);
            extra.putInt("badgenumber", count);
            activity.getContentResolver().call(Uri.parse(BADGE_URI), "change_badge", null, extra);
        } catch (Exception e) {
            LogUtils.e("BadgeUtils", "setBadgeNumber failed: " + e.getMessage());
        }
    }
}
