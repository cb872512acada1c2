/*
 * Binds the nine view fields of the stock-group header holder to views looked up by id in the
 * inflated header layout, after the sticky-header parent binding has bound its own fields. Each
 * lookup is a required, typed lookup, so a layout that lacks one of these ids, or has a view of
 * another type there, fails when the binding is built rather than later when the field is used.
 * unbind reverses this: it nulls every field and then releases the parent level. Calling it a
 * second time throws.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder_ViewBinding;

public class FupanStockGroupAdapter$HeaderHolder_ViewBinding extends StickHeaderViewHolder_ViewBinding {
    /**
     * The holder whose fields are filled in. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private FupanStockGroupAdapter.HeaderHolder target;

    @UiThread
    public FupanStockGroupAdapter$HeaderHolder_ViewBinding(FupanStockGroupAdapter.HeaderHolder target, View source) {
        // The parent constructor runs first and binds the fields declared by the sticky-header
        // holder, so this constructor only handles the header's own views.
        super(target, source);
        this.target = target;

        target.vgGroup = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_group, "field 'vgGroup'", ViewGroup.class);
        target.tvGroupName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvGroupPercent = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_group_percent, "field 'tvGroupPercent'", TextView.class);
        target.tvGroupZt = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_group_zt, "field 'tvGroupZt'", TextView.class);
        target.tvGroupHistory = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_group_history, "field 'tvGroupHistory'", TextView.class);
        target.tvGroupDate = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_group_date, "field 'tvGroupDate'", TextView.class);
        target.tvGroupContent = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_group_content, "field 'tvGroupContent'", TextView.class);
        target.vgHeaderExtra = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_header_extra, "field 'vgHeaderExtra'", ViewGroup.class);
        target.vgContent = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FupanStockGroupAdapter.HeaderHolder target = this.target;
        // A second unbind fails loudly instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgGroup = null;
        target.tvGroupName = null;
        target.tvGroupPercent = null;
        target.tvGroupZt = null;
        target.tvGroupHistory = null;
        target.tvGroupDate = null;
        target.tvGroupContent = null;
        target.vgHeaderExtra = null;
        target.vgContent = null;
        // The parent level is released last, after this level's fields, so the two levels are
        // cleared in the reverse of the order in which they were bound.
        super.unbind();
    }
}
