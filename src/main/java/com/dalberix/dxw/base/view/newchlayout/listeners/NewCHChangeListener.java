/*
 * Callback for a filter choice, given a keyword and a map of further string values.
 */
package com.dalberix.dxw.base.view.newchlayout.listeners;

import java.util.Map;

public interface NewCHChangeListener {
    void onFilterClick(String keyword, Map<String, String> other);
}
