/*
 * Carries the tab that the subscribed sales department screen should switch to; the value is fixed
 * when the event is built.
 */
package com.dalberix.dxw.base.event.salesdepartment;

/**
 * 订阅营业部页面切换tab，tab取值见ActivitySwitchCenter.TAB_FIRST / TAB_SECOND
 */
public class SalesDepartmentEvent {
    private String tab;

    public SalesDepartmentEvent(String tab) {
        this.tab = tab;
    }

    public String getTab() {
        return tab;
    }
}
