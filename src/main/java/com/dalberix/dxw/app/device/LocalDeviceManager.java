/*
 * Keeps the time and app version of the last successful device report in a process-wide singleton.
 * The singleton is loaded from the "spDeviceManager" preferences on first access and written back
 * on each change.
 */
package com.dalberix.dxw.app.device;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalDeviceManager {
    private static LocalDeviceManager instance;
    /**
     * 0 means no report has been recorded; clearDeviceInfoReport resets the time to this value.
     */
    private long reportedTime = 0;

    private String reportedVersion = "1.0";

    private LocalDeviceManager() {
    }

    /**
     * commit() writes synchronously. The method returns false only if an exception is thrown, and
     * the callers shown ignore the result.
     */
    private boolean saveToPreferences(Context context) {
        boolean result = true;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("spDeviceManager", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("DEVICE_REPORTED_TIME", reportedTime);
            editor.putString("DEVICE_REPORTED_VERSION", reportedVersion);
            editor.commit();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Only the first call reads preferences, using its context. If that read throws, the defaults
     * 0 and "1.0" stay.
     */
    public static LocalDeviceManager getInstance(Context context) {
        if (null == instance) {
            instance = new LocalDeviceManager();

            try {
                SharedPreferences sharedPreferences = context.getSharedPreferences("spDeviceManager", Context.MODE_PRIVATE);
                instance.reportedTime = sharedPreferences.getLong("DEVICE_REPORTED_TIME", 0);
                instance.reportedVersion = sharedPreferences.getString("DEVICE_REPORTED_VERSION", "1.0");
            } catch (Exception e) {

            }
        }

        return instance;
    }

    /**
     * Only the time is reset; the stored version is kept.
     */
    public void clearDeviceInfoReport(Context context) {
        reportedTime = 0;
        saveToPreferences(context);
    }

    public void updateDeviceInfoReport(Context context, long time, String version) {
        reportedTime = time;
        reportedVersion = version;
        saveToPreferences(context);
    }
}
