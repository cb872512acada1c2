/*
 * Centres a TabLayout's indicator under each tab. It reads the layout's private "mTabStrip" child
 * by reflection, gives every tab view equal weight with no padding, and sets equal side margins so
 * only the given indicator width is left in the middle. Any reflection or cast failure is caught
 * and printed, and the tabs are left as they were.
 */
package com.dalberix.dxw.lhb.subscibedeparts.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.library.utils.ScreenUtils;

import java.lang.reflect.Field;

public class TabUtils {
    public static void setIndicatorCenter(Context context, TabLayout tabLayout, int indicatorWidth) {
        try {
            Class<?> tabLayoutclass = tabLayout.getClass();
            // The lookup depends on the TabLayout class declaring a field with exactly this name.
            // If it does not, NoSuchFieldException goes to the catch below and nothing is changed.
            Field tabLayoutField = tabLayoutclass.getDeclaredField("mTabStrip");
            tabLayoutField.setAccessible(true);

            ViewGroup layout = (LinearLayout) tabLayoutField.get(tabLayout);
            // The width comes from the application screen, not from the TabLayout, so the tabs are
            // assumed to span the full screen width.
            int screenWidth = ScreenUtils.getScreenW(DxwApp.instance());
            int tabCount  = layout.getChildCount();
            int rightMargin ;
            int leftMargin ;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);

                // Each tab gets an equal share of the screen. Example: a 1080px screen with 2 tabs
                // gives width 540; with indicatorWidth 120, each margin is (540 - 120) / 2 = 210.
                // With no tabs the loop body never runs, so there is no division by zero.
                int width = screenWidth / tabCount;
                // A zero width with weight 1 lets LinearLayout split the strip evenly; the margins
                // then narrow each child around the centre.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
                rightMargin = leftMargin = (width - indicatorWidth) / 2;
                params.rightMargin = rightMargin;
                params.leftMargin = leftMargin;
                child.setLayoutParams(params);

                child.invalidate();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
