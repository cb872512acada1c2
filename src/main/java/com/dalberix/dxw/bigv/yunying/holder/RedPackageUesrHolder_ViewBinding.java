/*
 * Looks up the key and value text views of a RedPackageUesrHolder in the given view and stores
 * them in the holder's fields, failing if either is missing or of the wrong type.
 */
package com.dalberix.dxw.bigv.yunying.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RedPackageUesrHolder_ViewBinding implements Unbinder {
    private RedPackageUesrHolder target;

    @UiThread
    public RedPackageUesrHolder_ViewBinding(RedPackageUesrHolder target, View source) {
        this.target = target;

        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value,  "field 'tvValue'", TextView.class);
    }

    /**
     * May run once per binding. It nulls its own target first, so a repeat call throws, and then
     * drops both view references held by the holder.
     */
    @Override
    @CallSuper
    public void unbind() {
        RedPackageUesrHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKey = null;
        target.tvValue = null;
    }
}
