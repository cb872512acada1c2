// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the SDK's usage reports; no report server is reachable here, so they are logged locally.
package com.pelvador.business.common;

import android.util.Log;

public final class LogReportManager {

    private LogReportManager() {
    }

    public static void doReport(String key) {
        Log.d("LogReportManager", "report " + key);
    }
}
