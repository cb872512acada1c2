// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: a pending HMS API result; without HMS it never arrives.
package com.huawei.hms.support.api.client;

public class PendingResult<R> {
    /** No HMS answers, so the callback is never called. */
    public void setResultCallback(ResultCallback<R> callback) {
    }
}
