/*
 * Carries one int count in a public field that the constructor sets.
 */
package com.dalberix.dxw.base.event.message;

public class UpdateMsgCount {
    public int msgCount;
    public UpdateMsgCount(int msgCount){
        this.msgCount = msgCount;
    }
}
