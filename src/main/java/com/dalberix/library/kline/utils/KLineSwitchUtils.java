/*
 * Static relay that forwards switch and hot-backtrace events to a single registered Event handler,
 * held through a WeakReference so calls become silent no-ops once it is collected.
 */
package com.dalberix.library.kline.utils;

import com.dalberix.library.bean.Param;

import java.lang.ref.WeakReference;

public class KLineSwitchUtils {

    public interface Event {

        void onSwitch(Param param);

        void onHotBacktraceClick(boolean isOpen);
    }

    private static WeakReference<Event> eventRef;

    public static void onHotBacktraceClick(boolean isOpen) {
        if (eventRef != null && eventRef.get() != null) {
            eventRef.get().onHotBacktraceClick(isOpen);
        }
    }

    public static void setEventImpl(Event event){
        // Replaces any earlier handler, so only one receives events at a time.
        eventRef = new WeakReference<>(event);
    }

    public static void switchByParam(Param param){
        if (eventRef != null && eventRef.get() != null){
            eventRef.get().onSwitch(param);
        }
    }
}
