/*
 * Holds one tag string, set in the constructor and only read afterward.
 */
package com.dalberix.dxw.base.event.commonkeysort;

public class CommonKeySortEvent {
    private String tag;

    public CommonKeySortEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
