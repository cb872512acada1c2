// Stand-in for the MSA OAID SDK (com.bun.miitmdid), shipped only as a local AAR: no vendor id service exists here, so InitSdk answers 1008612 (device not supported) and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** InitSdk result: this device is not supported. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** No certificate check runs here; false says none was accepted. */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
