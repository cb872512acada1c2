// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: result of the push token request.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
