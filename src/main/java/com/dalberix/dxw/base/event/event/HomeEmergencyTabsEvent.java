/*
 * Carries a tab string and a string-to-string map in public fields; getPara returns the same map
 * reference it was given.
 */
package com.dalberix.dxw.base.event.event;

import java.util.Map;

public class HomeEmergencyTabsEvent {
    public String tab;
    public Map<String, String> para;

    public HomeEmergencyTabsEvent(String tab, Map<String, String> para) {
        this.para = para;
        this.tab = tab;
    }

    public Map<String, String> getPara() {
        return para;
    }
}
