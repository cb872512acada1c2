/*
 * Carries the tab that the interactive platform screen should switch to; the value is fixed at
 * construction.
 */
package com.dalberix.dxw.base.event.interactive;

/**
 * 互动平台切换tab，tab取值见ActivitySwitchCenter.TAB_FIRST / TAB_SECOND
 */
public class InteractiveEvent {
    private String tab;

    public InteractiveEvent(String tab) {
        this.tab = tab;
    }

    public String getTab() {
        return tab;
    }
}
