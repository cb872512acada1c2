/*
 * Checks a sign string against the MD5 of the StatisticsReport.getUUid() value joined with a fixed
 * key, and skips the check when UrlConfig.isUserServerIp() is on.
 */
package com.dalberix.dxw.common.sign;

import android.text.TextUtils;

import com.dalberix.dxw.base.net.okhttp.UrlConfig;
import com.dalberix.dxw.behavior.StatisticsReport;
import com.dalberix.library.utils.Common;

public class GsonSignUtils {

    /**
     * md5(usid+_gson_sign_key)的值
     */
    public static boolean isMatch(String gson_sign) {
        // While this flag is on, any input passes, even null or empty.
        if (UrlConfig.isUserServerIp()) {
            return true;
        }

        if (TextUtils.isEmpty(gson_sign)) {
            return false;
        }

        String usid = StatisticsReport.getUUid();
        String key = "YOUR_GSON_SIGN_KEY";

        String realKey = usid + key;
        realKey = Common.md5(realKey);

        // Comparison is exact and case-sensitive, so the caller's hex must match Common.md5's
        // letter case.
        if (!realKey.equals(gson_sign)) {
            return false;
        }

        return true;
    }
}
