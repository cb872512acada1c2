// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: result of a sign-out (never produced here).
package com.huawei.hms.support.api.hwid;

public class SignOutResult {
}
