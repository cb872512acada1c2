/*
 * Binds ZtkpFragment's solid header and float container by id on top of the parent binding; each
 * lookup throws if its view is missing or of another type.
 */
package com.dalberix.dxw.startmarket.ztkp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.EXCHLayoutFragment_ViewBinding;

public class ZtkpFragment_ViewBinding extends EXCHLayoutFragment_ViewBinding {
    private ZtkpFragment fragment;

    @UiThread
    public ZtkpFragment_ViewBinding(ZtkpFragment target, View source) {
        super(target, source);

        this.fragment = target;
        target.vgSolidHeader = Utils.findRequiredViewAsType(source, R.id.ex_solid_top_view, "field 'vgSolidHeader'", ViewGroup.class);
        target.floatView = Utils.findRequiredViewAsType(source, R.id.ex_relative_float_view, "field 'floatView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing the stored fragment first makes a second unbind throw, and the two views are
        // released before the parent binding unbinds.
        ZtkpFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            fragment = null;
            target.vgSolidHeader = null;
            target.floatView = null;

            super.unbind();
        }
    }
}
