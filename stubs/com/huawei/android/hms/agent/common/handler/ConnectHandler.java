// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: result of connecting to HMS.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
