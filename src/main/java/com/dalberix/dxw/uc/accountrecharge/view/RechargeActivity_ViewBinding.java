/*
 * Binds the five annotated views of RechargeActivity by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root. Each lookup names its
 * field, so a missing or wrongly typed view raises an error that says which field failed.
 */
package com.dalberix.dxw.uc.accountrecharge.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        this.target = target;

        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.vgPayWeixin = Utils.findRequiredViewAsType(source, R.id.vg_pay_weixin, "field 'vgPayWeixin'", ViewGroup.class);
        target.ivTypeWeixin = Utils.findRequiredViewAsType(source, R.id.iv_type_weixin, "field 'ivTypeWeixin'", ImageView.class);
        target.vgPayAli = Utils.findRequiredViewAsType(source, R.id.vg_pay_ali, "field 'vgPayAli'", ViewGroup.class);
        target.ivTypeAli = Utils.findRequiredViewAsType(source, R.id.iv_type_ali, "field 'ivTypeAli'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.etAmount = null;
        target.vgPayWeixin = null;
        target.ivTypeWeixin = null;
        target.vgPayAli = null;
        target.ivTypeAli = null;
    }
}
