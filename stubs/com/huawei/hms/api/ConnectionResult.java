// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: why a HuaweiApiClient could not connect.
package com.huawei.hms.api;

public class ConnectionResult {
    /** HMS Core is not installed / not available. */
    public static final int SERVICE_MISSING = 1;

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
