/*
 * ButterKnife binding for FragmentSearchTabParent that looks up tlTabs and vpContent by id when
 * the object is built and nulls both fields in unbind.
 */
package com.dalberix.dxw.search.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentSearchTabParent_ViewBinding implements Unbinder {
    private FragmentSearchTabParent target;

    @UiThread
    public FragmentSearchTabParent_ViewBinding(FragmentSearchTabParent target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSearchTabParent target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabs = null;
        target.vpContent = null;
    }
}
