/*
 * Holds one int, set in the constructor and read through getTab.
 */
package com.dalberix.dxw.base.event.event;

public class HomeEventTabCLick {
    private int tab;

    public HomeEventTabCLick(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
