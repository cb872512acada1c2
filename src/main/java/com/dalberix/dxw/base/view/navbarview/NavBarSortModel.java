/*
 * One option of a filter in the nav bar: the option's key and text, and the key of the filter it
 * belongs to.
 */
package com.dalberix.dxw.base.view.navbarview;

public class NavBarSortModel {

    public String key = "";
    public String text = "";
    private String filterKey = "";

    public NavBarSortModel(String filterKey, String key, String text) {
        this.filterKey = filterKey == null ? "" : filterKey;
        this.key = key == null ? "" : key;
        this.text = text == null ? "" : text;
    }

    public String getFilterKey() {
        return filterKey;
    }
}
