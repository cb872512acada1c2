// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: result of the Huawei ID sign-out.
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignOutResult;

public interface SignOutHandler {
    void onResult(int rst, SignOutResult result);
}
