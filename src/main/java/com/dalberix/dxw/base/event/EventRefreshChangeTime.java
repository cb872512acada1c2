/*
 * Holds one long value, set only in the constructor and returned unchanged by getTimer.
 */
package com.dalberix.dxw.base.event;

public class EventRefreshChangeTime {

    private long timer;

    public EventRefreshChangeTime(long timer) {
        this.timer = timer;
    }

    public long getTimer() {
        return timer;
    }
}
