/*
 * Looks up the flipper, close icon and bottom line of ResultExpressWrap in a source view and
 * stores them in its fields. unbind sets them back to null.
 */
package com.dalberix.dxw.community.common.wrap;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.DxwViewFipper;

public class ResultExpressWrap_ViewBinding implements Unbinder {
    private ResultExpressWrap target;

    @UiThread
    public ResultExpressWrap_ViewBinding(ResultExpressWrap target, View source) {
        this.target = target;

        target.vfContent = Utils.findRequiredViewAsType(source, R.id.vf_content, "field 'vfContent'", DxwViewFipper.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // vBottom needs no cast, so it is found as a plain View, but it still must be present.
        target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultExpressWrap target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind throw IllegalStateException.
        this.target = null;

        target.vfContent = null;
        target.ivClose = null;
        target.vBottom = null;
    }
}
