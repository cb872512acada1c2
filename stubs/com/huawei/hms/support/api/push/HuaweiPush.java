// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: the HMS push API.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public final class HuaweiPush {

    /** Names the push API when building a HuaweiApiClient. */
    public static final String PUSH_API = "HuaweiPush.API";

    private HuaweiPush() {
    }

    public static final class HuaweiPushApi {
        private HuaweiPushApi() {
        }

        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>();
        }
    }
}
