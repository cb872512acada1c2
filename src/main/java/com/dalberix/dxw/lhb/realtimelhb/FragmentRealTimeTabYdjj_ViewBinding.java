/*
 * Butter Knife binding for FragmentRealTimeTabYdjj. The constructor stores the list and the
 * floating image from source in the fragment's package-private fields. unbind clears both and its
 * reference to the fragment, and may run only once.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

/**
 * Binds the views of FragmentRealTimeTabYdjj by id. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
public class FragmentRealTimeTabYdjj_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private FragmentRealTimeTabYdjj target;

    @UiThread
    public FragmentRealTimeTabYdjj_ViewBinding(FragmentRealTimeTabYdjj target, View source) {
        this.target = target;

        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
        target.ivFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivFloat'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentRealTimeTabYdjj target = this.target;
        // A second unbind throws rather than touching a fragment this binding no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvList = null;
        target.ivFloat = null;
    }
}
