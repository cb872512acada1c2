/*
 * Formats a message with String.format and writes it to the Android log at the given level.
 */
package com.obnedor.log;

import android.util.Log;

public class obneDorLog {

    /**
     * With no arguments the format is written as it is, so a '%' in a plain message cannot break
     * formatting. A null level is written at debug level.
     */
    public static void log(obneDorLogLevel level, String tag, String format, Object[] args) {
        String message = format;
        if (format != null && args != null && args.length > 0) {
            message = String.format(format, args);
        }
        int priority = level == null ? Log.DEBUG : level.getPriority();
        Log.println(priority, tag, message == null ? "null" : message);
    }

    public static String getStackTraceString(Exception e) {
        return Log.getStackTraceString(e);
    }
}
