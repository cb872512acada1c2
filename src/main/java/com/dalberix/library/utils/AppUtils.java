package com.dalberix.library.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Facts about the installed app, read from PackageManager and the manifest.
 */
public class AppUtils {

    /** manifest meta-data key of the release channel */
    public static final String KEY_UMENG_CHANNEL = "UMENG_CHANNEL";

    public static String getAppName(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
        return pm.getApplicationLabel(info).toString();
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return getPackageInfo(context).versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * The UMENG_CHANNEL meta-data of the manifest, or "" when it is missing.
     */
    public static String getUmengChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                Object value = info.metaData.get(KEY_UMENG_CHANNEL);
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whether the user lets the app post notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Creates the notification channel (Android 8 and later; earlier versions have none). pushType 1
     * is an important channel (sound and heads-up), any other a default one.
     */
    public static void createChannel(Context context, String channelId, String channelName, int pushType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || TextUtils.isEmpty(channelId)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        int importance = pushType == 1 ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
        manager.createNotificationChannel(new NotificationChannel(channelId,
                TextUtils.isEmpty(channelName) ? channelId : channelName, importance));
    }

    /**
     * Whether this process is the one named processName, by the name in /proc/self/cmdline.
     */
    public static boolean isNamedProcess(String processName) throws IOException {
        FileInputStream in = new FileInputStream("/proc/self/cmdline");
        try {
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            String name = new String(buffer, 0, end, "UTF-8").trim();
            return name.equals(processName);
        } finally {
            in.close();
        }
    }
}
