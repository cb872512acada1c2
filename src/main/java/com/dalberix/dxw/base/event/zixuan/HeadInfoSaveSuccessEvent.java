/*
 * Carries a type string fixed at construction, and no setter exists to change it.
 */
package com.dalberix.dxw.base.event.zixuan;

public class HeadInfoSaveSuccessEvent {
    private String type;

    public HeadInfoSaveSuccessEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
