/*
 * Carries a tab name and a String-to-String parameter map, and setters can later replace either
 * one.
 */
package com.dalberix.dxw.base.event.switchEvent;

import java.util.HashMap;
import java.util.Map;

public class KanPanTabsEvent {
    private String tab;
    private Map<String, String> para;
    public KanPanTabsEvent(String tabName,Map<String,String> para){
        this.tab = tabName;
        // A null map is replaced with an empty HashMap, so getPara is non-null right after
        // construction, though setPara can still store null later.
        if(para==null){
            para = new HashMap<String, String>();
        }
        // A non-null map is kept by reference, so changes the caller makes afterwards show through
        // getPara.
        this.para= para;
    }

    public Map<String, String> getPara() {
        return para;
    }

    public String getTab() {
        return tab;
    }

    public void setPara(Map<String, String> para) {
        this.para = para;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
