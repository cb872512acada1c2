// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: the HMS ad channel lookup; without HMS there is no channel info, so it returns null.
package com.huawei.hms.pps;

import android.content.Context;

public class AdChannelInfoClient {

    public static Info getAdChannelInfo(Context context, boolean limitTracking) {
        return null;
    }

    /** Never produced here. */
    public static class Info {
        public String getChannelInfo() {
            return null;
        }

        public long getInstallTimestamp() {
            return 0;
        }
    }
}
