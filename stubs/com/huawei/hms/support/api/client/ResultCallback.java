// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: receives the result of an HMS API call.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
