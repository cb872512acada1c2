/*
 * Carries a boolean title status and a from string, both fixed at construction. Note that the
 * boolean comes first in the constructor.
 */
package com.dalberix.dxw.base.event.zixuan;

public class StockTitleStatus {
    private String from;

    private boolean titleStatus;
    /**
     * These are candidate values for from, but the constructor does not check that from matches
     * either of them.
     */
    public static String GE_GU = "ge_gu";
    public static String ZHI_SHU = "zhi_shu";

    public StockTitleStatus(boolean titleStatus, String from) {
        this.titleStatus = titleStatus;
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public boolean isTitleStatus() {
        return titleStatus;
    }
}
