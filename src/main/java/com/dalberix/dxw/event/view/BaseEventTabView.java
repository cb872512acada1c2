/*
 * Contract a host uses to pass parameters to, reload and scroll an event tab page.
 */
package com.dalberix.dxw.event.view;

import java.util.Map;

public interface BaseEventTabView {
    void updataParam(Map<String, String> params);
    void refreshData();
    void scrcollToTop();
}
