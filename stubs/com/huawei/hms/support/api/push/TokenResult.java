// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: result of a push token request (never produced here).
package com.huawei.hms.support.api.push;

public class TokenResult {
}
