/*
 * Connects KeyFilterFragment's rvFilter field to the RecyclerView with id rv_key_filter inside the
 * given root view, and clears that field again in unbind. The constructor must run before unbind,
 * and unbind can run only once.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;

/**
 * Binds the views of KeyFilterFragment; every id is required.
 */
public class KeyFilterFragment_ViewBinding implements Unbinder {
    private KeyFilterFragment target;

    @UiThread
    public KeyFilterFragment_ViewBinding(KeyFilterFragment target, View source) {
        this.target = target;

        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_key_filter, "field 'rvFilter'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KeyFilterFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target reference
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFilter = null;
    }
}
