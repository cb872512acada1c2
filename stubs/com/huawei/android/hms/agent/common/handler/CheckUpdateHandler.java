// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: result of the HMS update check.
package com.huawei.android.hms.agent.common.handler;

public interface CheckUpdateHandler {
    void onResult(int rst);
}
