/*
 * Fills PayTipsDialog's @BindView fields by looking up each view id in a root view, and clears
 * them again on unbind. One binder owns one target, and after unbind it holds none.
 */
package com.dalberix.dxw.common.tips;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PayTipsDialog_ViewBinding implements Unbinder {
    private PayTipsDialog target;

    @UiThread
    public PayTipsDialog_ViewBinding(PayTipsDialog target) {
        // With no root given, views are searched in the dialog window's decor view, so content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayTipsDialog_ViewBinding(PayTipsDialog target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has the wrong type.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.vgSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_subscribe, "field 'vgSubscribe'", ViewGroup.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
        target.tvPayOk = Utils.findRequiredViewAsType(source, R.id.tv_pay_ok, "field 'tvPayOk'", TextView.class);
        target.tvPayCancel = Utils.findRequiredViewAsType(source, R.id.tv_pay_cancle, "field 'tvPayCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayTipsDialog target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.vgSubscribe = null;
        target.tvSubscribe = null;
        target.tvPayOk = null;
        target.tvPayCancel = null;
    }
}
