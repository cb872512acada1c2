/*
 * Assigns the list and floating header views of FragmentZtkpTab in the constructor and nulls them
 * in unbind. The target field also marks whether the binding is live, so unbind can succeed only
 * once.
 */
package com.dalberix.dxw.startmarket.ztkp.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of FragmentZtkpTab by id. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
public class FragmentZtkpTab_ViewBinding implements Unbinder {
    private FragmentZtkpTab target;

    @UiThread
    public FragmentZtkpTab_ViewBinding(FragmentZtkpTab target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvContent'", RecyclerView.class);
        target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentZtkpTab target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the binding no longer refers to the fragment
        // afterwards.
        this.target = null;

        target.rvContent = null;
        target.vgFloatHeader = null;
    }
}
