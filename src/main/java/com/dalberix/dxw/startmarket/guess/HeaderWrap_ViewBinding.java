/*
 * Binds the views of HeaderWrap for ButterKnife. The constructor looks up each of the seven views
 * in source by id and assigns it to the matching field, and unbind clears the same fields.
 * findRequiredViewAsType throws when a view is missing or has another type, and names the field in
 * its message.
 */
package com.dalberix.dxw.startmarket.guess;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

/**
 * Binds the views of HeaderWrap; every id is required.
 */
public class HeaderWrap_ViewBinding implements Unbinder {
    private HeaderWrap target;

    @UiThread
    public HeaderWrap_ViewBinding(HeaderWrap target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_guess_header_title, "field 'tvTitle'", TextView.class);
        target.llNumbers = Utils.findRequiredViewAsType(source, R.id.ll_guess_header_numbers, "field 'llNumbers'", ListLinearLayout.class);
        target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_guess_header_summary, "field 'llSummary'", ListLinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_guess_header_tips, "field 'tvTips'", TextView.class);
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_guess_up, "field 'tvUp'", TextView.class);
        target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_guess_ping, "field 'tvPing'", TextView.class);
        target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_guess_down, "field 'tvDown'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HeaderWrap target = this.target;
        // Setting target to null below marks the binding as used, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected with their layout even while the
        // HeaderWrap object is still referenced.
        target.tvTitle = null;
        target.llNumbers = null;
        target.llSummary = null;
        target.tvTips = null;
        target.tvUp = null;
        target.tvPing = null;
        target.tvDown = null;
    }
}
