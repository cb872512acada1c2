/*
 * ButterKnife binding that sets FragmentSearchTabContent.rvContent from the inflated view and
 * clears it again on unbind.
 */
package com.dalberix.dxw.search.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentSearchTabContent_ViewBinding implements Unbinder {
    private FragmentSearchTabContent target;

    @UiThread
    public FragmentSearchTabContent_ViewBinding(FragmentSearchTabContent target, View source) {
        this.target = target;

        // Throws if R.id.rv_content is missing or is not a RecyclerView.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSearchTabContent target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
    }
}
