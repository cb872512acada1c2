/*
 * Which tab of a tab strip is active, and for each tab when its content was last loaded. Tabs are
 * numbered 0 to size - 1; no tab is active until setActiveTab is called.
 */
package com.dalberix.dxw.base.view;

public class TabStatus {

    /**
     * -1 while no tab has been chosen.
     */
    protected int activeTab = -1;
    /**
     * Load time per tab in milliseconds; 0 means the tab was never shown.
     */
    private final long[] showedTimes;

    public TabStatus(int size) {
        showedTimes = new long[Math.max(size, 0)];
    }

    public int getActiveTab() {
        return activeTab;
    }

    public void setActiveTab(int index) {
        activeTab = index;
    }

    /**
     * True once setTabShowed has recorded a time for this tab; an index outside the tabs gives false.
     */
    public boolean isTabShowed(int index) {
        return index >= 0 && index < showedTimes.length && showedTimes[index] > 0;
    }

    /**
     * Records when the tab's content was loaded. Returns false, and records nothing, for an index
     * outside the tabs.
     */
    public boolean setTabShowed(int index, long time) {
        if (index < 0 || index >= showedTimes.length) {
            return false;
        }
        showedTimes[index] = time;
        return true;
    }
}
