/*
 * Callbacks through which EventWrap reports reaching the list end, running out of pages and each
 * request ending; the tab methods are declared for implementers.
 */
package com.dalberix.dxw.stock.detail.wrap;

public interface EventWrapListener {
    /**
     * 滚动到底部了
     */
    void scrollToLast();

    int getDefaultTab();

    void savaTab(int tab);

    void onDataLoadState(boolean hasMoreData);

    void onDataLoadFinish();
}
