/*
 * Binds the five views and the divider of a review top-list row to the holder's fields, found by
 * id in the row layout. Each typed lookup is required, so a missing or mistyped view fails when
 * the binding is built. unbind nulls the fields and throws if it is called a second time.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FupanTopAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null is how a repeated unbind is detected.
     */
    private FupanTopAdapter.Holder target;

    @UiThread
    public FupanTopAdapter$Holder_ViewBinding(FupanTopAdapter.Holder target, View source) {
        this.target = target;

        target.tvName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llFt = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_ft, "field 'llFt'", LinearLayout.class);
        target.tvFrom = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvTo = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.tvPercent = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        // The divider is looked up as a plain View, so it needs no type check.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        FupanTopAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call fails at the check above.
        this.target = null;

        target.tvName = null;
        target.llFt = null;
        target.tvFrom = null;
        target.tvTo = null;
        target.tvPercent = null;
        target.vLine = null;
    }
}
