/*
 * Binds the password field, OK button and tips text of a DialogConfirmLivePwd by id, and unbind
 * nulls them again. Each lookup throws if its id is missing from the source view or has the wrong
 * type.
 */
package com.dalberix.dxw.community.live.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogConfirmLivePwd_ViewBinding implements Unbinder {
    private DialogConfirmLivePwd target;

    @UiThread
    public DialogConfirmLivePwd_ViewBinding(DialogConfirmLivePwd target, View source) {
        this.target = target;

        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogConfirmLivePwd target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPwd = null;
        target.tvOk = null;
        target.tvTips = null;
    }
}
