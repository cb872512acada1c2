/*
 * Gives every TabLayout tab callback an empty body so a subclass overrides only the ones it needs;
 * the class is concrete and can also be used as it is.
 */
package com.dalberix.dxw.base.interfaces;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout选中监听的空实现，子类只覆写需要的回调
 */
public class BaseTabSelectListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
