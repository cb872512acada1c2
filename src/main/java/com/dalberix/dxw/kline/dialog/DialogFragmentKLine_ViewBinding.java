/*
 * Assigns the four views of DialogFragmentKLine from an inflated layout and clears them again on
 * unbind. ButterKnife.bind(this, view) in the dialog's onCreateView builds this binding. Each
 * lookup is required, so a missing id or a wrong view type fails with an error naming the field.
 */
package com.dalberix.dxw.kline.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogFragmentKLine_ViewBinding implements Unbinder {
    private DialogFragmentKLine target;

    @UiThread
    public DialogFragmentKLine_ViewBinding(DialogFragmentKLine target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogFragmentKLine target = this.target;
        // unbind may run only once, and a second call throws. The target is detached first, then
        // its view fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPercent = null;
        target.tvViewDetail = null;
        target.ivClose = null;
    }
}
