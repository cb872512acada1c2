/*
 * The content shown under an MDNavBarView when one of its titles is tapped.
 */
package com.dalberix.dxw.base.view.navbarview.impl;

import android.view.View;

public interface INavBarPopupView {

    View getNavBarPopupView();

    /**
     * The index of the title this popup belongs to, passed back in NavBarPopupSelectListener.onSelect.
     */
    void setNavBarIndex(int index);
}
