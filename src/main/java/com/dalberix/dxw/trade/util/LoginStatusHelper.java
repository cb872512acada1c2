/*
 * Runs a callback with the user's stored mobile number only when the user is logged in and has a
 * number stored; otherwise it opens the login screen or shows a bind-mobile hint.
 */
package com.dalberix.dxw.trade.util;

import android.text.TextUtils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.utils.SPUtils;

public class LoginStatusHelper {

    public interface OnMobileListener {
        void getMobile(String mobile);
    }

    public void operateWithMobile(BaseActivity mAtivity, OnMobileListener mListener) {
        // Login is checked first, so a logged-out user only gets the login screen and the listener
        // is never called, even when a mobile is stored.
        if(DxwApp.instance().isLogin()) {
            String mobile = SPUtils.getString(mAtivity, "MOBILE");
            if (TextUtils.isEmpty(mobile)) {
                mAtivity.showBlankToast(mAtivity.getString(R.string.string_hint_bind_mobile));
            } else if (mListener != null) {
                mListener.getMobile(mobile);
            }
        } else {
            ActivitySwitchCenter.switchToLogin();
        }
    }
}
