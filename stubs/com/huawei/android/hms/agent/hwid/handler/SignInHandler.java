// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: result of the Huawei ID sign-in.
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public interface SignInHandler {
    void onResult(int rst, SignInHuaweiId result);
}
