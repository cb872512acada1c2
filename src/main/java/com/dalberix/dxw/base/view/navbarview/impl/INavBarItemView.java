/*
 * A title in the MDNavBarView row. Tapping it opens the popup at the same index.
 */
package com.dalberix.dxw.base.view.navbarview.impl;

import android.view.View;

public interface INavBarItemView {

    View getNavBarItemView();

    /**
     * Shows the open-state icon while this title's popup is open.
     */
    void showNavBarItemIcon(boolean show);
}
