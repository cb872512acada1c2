/*
 * Carries one boolean flag in a public, mutable field that the constructor sets.
 */
package com.dalberix.dxw.base.event;

public class EventDyStatus {
    public boolean isDy;
    public EventDyStatus(boolean isDy){
        this.isDy=isDy;
    }
}
