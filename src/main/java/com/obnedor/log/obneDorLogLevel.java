/*
 * Log levels for obneDorLog. Each level carries the android.util.Log priority it is written
 * with.
 */
package com.obnedor.log;

import android.util.Log;

public enum obneDorLogLevel {
    obneDorLogLevel_Debug(Log.DEBUG);

    private final int priority;

    obneDorLogLevel(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
