/*
 * Carries a count, held as a string, in a public mutable field.
 */
package com.dalberix.dxw.base.event.home;

public class HomeMsgRefresh {
    public String msgCount;

    public HomeMsgRefresh(String msgCount) {
        this.msgCount = msgCount;
    }
}
