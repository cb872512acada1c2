/*
 * Adds the edit-mode checkbox container and checkbox of NewCHEidtLayoutAdapter.NormalHolder to the
 * normal row bindings. The superclass constructor binds the inherited fields first, and then these
 * two are looked up and cast. unbind clears them and the stored holder before calling the
 * superclass unbind; a second call throws.
 */
package com.dalberix.dxw.base.view.newchlayout.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder_ViewBinding;

public class NewCHEidtLayoutAdapter$NormalHolder_ViewBinding extends NormalViewHolder_ViewBinding {
    private NewCHEidtLayoutAdapter.NormalHolder target;

    @UiThread
    public NewCHEidtLayoutAdapter$NormalHolder_ViewBinding(NewCHEidtLayoutAdapter.NormalHolder target, View source) {
        super(target, source);
        this.target = target;

        // Both ids must exist in the row layout with the declared types, or construction throws.
        target.vgStockSelect = Utils.findRequiredViewAsType(source, R.id.vg_stock_select, "field 'vgStockSelect'", ViewGroup.class);
        target.cbStockSelect = Utils.findRequiredViewAsType(source, R.id.cb_stock_select, "field 'cbStockSelect'", CheckBox.class);
    }

    @Override
    public void unbind() {
        NewCHEidtLayoutAdapter.NormalHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgStockSelect = null;
        target.cbStockSelect = null;

        super.unbind();
    }
}
