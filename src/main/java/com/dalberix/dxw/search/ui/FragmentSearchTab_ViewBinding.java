/*
 * ButterKnife binding that sets rvContent and vgRecommend on FragmentSearchTab when it is built
 * and clears both on unbind.
 */
package com.dalberix.dxw.search.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentSearchTab_ViewBinding implements Unbinder {
    private FragmentSearchTab target;

    @UiThread
    public FragmentSearchTab_ViewBinding(FragmentSearchTab target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the expected type.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.vgRecommend = Utils.findRequiredViewAsType(source, R.id.vg_recommend, "field 'vgRecommend'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSearchTab target = this.target;
        // A second unbind throws, because target is nulled on the first call, so the fields are
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.vgRecommend = null;
    }
}
