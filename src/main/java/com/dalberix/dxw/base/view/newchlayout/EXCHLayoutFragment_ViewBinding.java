/*
 * Binds the list and the fixed top container of EXCHLayoutFragment by id, failing if either view
 * is missing or of another type. unbind clears both fields.
 */
package com.dalberix.dxw.base.view.newchlayout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class EXCHLayoutFragment_ViewBinding implements Unbinder {
    private EXCHLayoutFragment target;

    @UiThread
    public EXCHLayoutFragment_ViewBinding(EXCHLayoutFragment target, View source) {
        this.target = target;

        target.mNewCHLayout = Utils.findRequiredViewAsType(source, R.id.ex_chlayout, "field 'mNewCHLayout'", NewCHLayout.class);
        target.mSolidTopView = Utils.findRequiredViewAsType(source, R.id.ex_solid_top_view, "field 'mSolidTopView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one nulls target. The fragment fields are
        // nulled so it no longer holds the views.
        EXCHLayoutFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewCHLayout = null;
        target.mSolidTopView = null;
    }
}
