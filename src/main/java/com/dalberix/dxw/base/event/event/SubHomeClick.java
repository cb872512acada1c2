/*
 * Holds one int flag that the constructor sets and the setter may later overwrite.
 */
package com.dalberix.dxw.base.event.event;

/**
 * 首页点击
 */
public class SubHomeClick {
    private int tabFlag;

    public SubHomeClick(int tabFlag) {
        this.tabFlag = tabFlag;
    }

    public int getTabFlag() {
        return tabFlag;
    }

    public void setTabFlag(int tabFlag) {
        this.tabFlag = tabFlag;
    }
}
