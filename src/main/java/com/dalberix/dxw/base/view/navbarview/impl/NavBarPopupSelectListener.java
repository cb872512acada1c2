/*
 * Told when an entry of a nav bar popup is chosen.
 */
package com.dalberix.dxw.base.view.navbarview.impl;

import android.view.View;

public interface NavBarPopupSelectListener {
    /**
     * @param view  the chosen entry
     * @param index the index of the nav bar title whose popup it is
     * @param data  the chosen entry's data, for MDNavBarPopupSortView a NavBarSortModel
     */
    void onSelect(View view, int index, Object data);
}
