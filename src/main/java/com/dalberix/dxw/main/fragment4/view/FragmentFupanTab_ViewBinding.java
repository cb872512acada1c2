/*
 * Binds FragmentFupanTab's refresh layout and content list by id; a missing view makes
 * construction throw. unbind nulls both fields.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentFupanTab_ViewBinding implements Unbinder {
    private FragmentFupanTab target;

    @UiThread
    public FragmentFupanTab_ViewBinding(FragmentFupanTab target, View source) {
        this.target = target;

        // ButterKnife throws here if the view is missing or of another type.
        target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentFupanTab target = this.target;
        // A second unbind call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slParent = null;
        target.rvContent = null;
    }
}
