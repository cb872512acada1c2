/*
 * Shares one Handler bound to the main looper, so posted runnables run on the main thread.
 */
package com.dalberix.dxw.common;

import android.os.Handler;
import android.os.Looper;

public class CommonHandler {
    /**
     * Holder class creates the Handler on first getInstance call.
     */
    private static class MainHandlerHolder{
        private static Handler mainHandler = new Handler(Looper.getMainLooper());
    }
    public static Handler getInstance(){
        return MainHandlerHolder.mainHandler;
    }
}
