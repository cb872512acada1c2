/*
 * Carries a single public, mutable boolean, isScreenOn, which the constructor sets and any holder
 * can reassign.
 */
package com.dalberix.dxw.base.event.screen;

public class ScreenOnEvent {

    public boolean isScreenOn;

    public ScreenOnEvent(boolean isScreenOn) {
        this.isScreenOn = isScreenOn;
    }
}
