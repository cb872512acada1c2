// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth), shipped only as a local AAR: one-key login needs the carrier's network, which is not available here, so every check and token request fails and the app falls back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * checkEnvAvailable and getLoginToken answer on the main thread through
 * TokenResultListener.onTokenFailed with {"code":"600013","msg":...}: the feature is unavailable.
 * The success code of the environment check (600024) is never sent, so the app never offers
 * one-key login.
 */
public class PhoneNumberAuthHelper {

    public static final String CODE_NOT_AVAILABLE = "600013";
    private static final String MSG_NOT_AVAILABLE = "一键登录在此环境不可用";

    private static PhoneNumberAuthHelper sInstance;

    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int type) {
        reportNotAvailable();
    }

    public void getLoginToken(Context context, int timeout) {
        reportNotAvailable();
    }

    private void reportNotAvailable() {
        final String ret;
        try {
            ret = new JSONObject().put("code", CODE_NOT_AVAILABLE).put("msg", MSG_NOT_AVAILABLE).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onTokenFailed(ret);
                }
            }
        });
    }

    /** No authorization page is ever shown, so there is nothing to hide or close. */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    /** The SDK's own logging switch; the stand-in logs nothing. */
    public static class PnsReporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
