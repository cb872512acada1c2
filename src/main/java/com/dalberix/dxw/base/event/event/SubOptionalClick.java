/*
 * Holds one int flag, set by the constructor and changeable afterward through setTabFlag.
 */
package com.dalberix.dxw.base.event.event;

public class SubOptionalClick {
    private int tabFlag;

    public SubOptionalClick(int tabFlag) {
        this.tabFlag = tabFlag;
    }

    public int getTabFlag() {
        return tabFlag;
    }

    public void setTabFlag(int tabFlag) {
        this.tabFlag = tabFlag;
    }
}
