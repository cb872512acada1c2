// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: a signed-in Huawei ID (never produced here).
package com.huawei.hms.support.api.hwid;

public class SignInHuaweiId {
    public String getAccessToken() {
        return null;
    }

    public String getOpenId() {
        return null;
    }

    public String getPhotoUrl() {
        return null;
    }
}
