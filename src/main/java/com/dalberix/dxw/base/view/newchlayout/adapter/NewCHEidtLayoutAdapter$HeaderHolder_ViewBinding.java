/*
 * Adds the edit-area view of NewCHEidtLayoutAdapter.HeaderHolder on top of the sticky-header
 * bindings, which the superclass binds first. unbind clears vwEditPart and this holder reference
 * before handing over to the superclass unbind.
 */
package com.dalberix.dxw.base.view.newchlayout.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder_ViewBinding;

public class NewCHEidtLayoutAdapter$HeaderHolder_ViewBinding extends StickHeaderViewHolder_ViewBinding {
    private NewCHEidtLayoutAdapter.HeaderHolder target;

    @UiThread
    public NewCHEidtLayoutAdapter$HeaderHolder_ViewBinding(NewCHEidtLayoutAdapter.HeaderHolder target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the header layout has no vw_eidt_part view.
        target.vwEditPart = Utils.findRequiredView(source, R.id.vw_eidt_part, "field 'vwEditPart'");
    }

    @Override
    public void unbind() {
        NewCHEidtLayoutAdapter.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vwEditPart = null;

        super.unbind();
    }
}
