// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: the layout type handed to the listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Implemented by SmartRefreshLayout; the app only receives it in its listeners.
 */
public interface RefreshLayout {
}
