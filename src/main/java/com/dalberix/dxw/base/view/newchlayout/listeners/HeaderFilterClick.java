/*
 * Callback for a filter tap in a table header, given a single string.
 */
package com.dalberix.dxw.base.view.newchlayout.listeners;

public interface HeaderFilterClick {
    void headerFilterClick(String left);
}
