/*
 * Binds seven views of FragmentFupanTabDaban by id when constructed; ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls every
 * field, and a second unbind throws.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentFupanTabDaban_ViewBinding implements Unbinder {
    private FragmentFupanTabDaban target;

    @UiThread
    public FragmentFupanTabDaban_ViewBinding(FragmentFupanTabDaban target, View source) {
        this.target = target;

        // The quoted field names only appear in the exception message when a view cannot be bound.
        target.tvTicai = Utils.findRequiredViewAsType(source, R.id.tv_ticai, "field 'tvTicai'", TextView.class);
        target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
        target.vgBaopan = Utils.findRequiredViewAsType(source, R.id.vg_baopan, "field 'vgBaopan'", ViewGroup.class);
        target.tbSubList = Utils.findRequiredViewAsType(source, R.id.tb_sub_list, "field 'tbSubList'", TabLayout.class);
        target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
        // These two are the same fields that FragmentFupanTab relies on for refresh and content.
        target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentFupanTabDaban target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes any later unbind call fail fast.
        this.target = null;

        target.tvTicai = null;
        target.rvTabs = null;
        target.vgBaopan = null;
        target.tbSubList = null;
        target.vgFloatHeader = null;
        target.slParent = null;
        target.rvContent = null;
    }
}
