/*
 * Stores and reads the user's mobile number under the MOBILE key through SPUtils.
 */
package com.dalberix.dxw.uc.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalberix.library.utils.SPUtils;

public class UserInfoCahceUtils {
    public static void cacheMobile(Context context, String phone) {
        // Written empty first, so a blank or "0" number clears any earlier stored value instead of
        // keeping it.
        SPUtils.putString(context, "MOBILE", "");
        if (!TextUtils.isEmpty(phone) && !"0".equals(phone)) {
            SPUtils.putString(context, "MOBILE", phone);
        }
    }

    public static String getMobile(Context context) {
        return SPUtils.getString(context, "MOBILE", "");
    }
}
