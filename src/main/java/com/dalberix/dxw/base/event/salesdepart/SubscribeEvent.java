/*
 * Holds one xiwei_id string that is set by the constructor and can only be read back, since no
 * setter exists.
 */
package com.dalberix.dxw.base.event.salesdepart;

public class SubscribeEvent {
    private String xiwei_id;

    public SubscribeEvent(String xiwei_id) {
        this.xiwei_id = xiwei_id;
    }

    public String getXiwei_id() {
        return xiwei_id;
    }
}
