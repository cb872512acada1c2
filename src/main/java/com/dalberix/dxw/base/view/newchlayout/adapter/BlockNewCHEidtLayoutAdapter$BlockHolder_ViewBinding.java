/*
 * Binds and releases the five views of a BlockNewCHEidtLayoutAdapter.BlockHolder for ButterKnife.
 * The constructor looks up each id under source and stores the view on the holder, cast to its
 * type. unbind nulls the same fields and drops the holder reference, so it can succeed only once.
 */
package com.dalberix.dxw.base.view.newchlayout.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BlockNewCHEidtLayoutAdapter$BlockHolder_ViewBinding implements Unbinder {
    private BlockNewCHEidtLayoutAdapter.BlockHolder target;

    @UiThread
    public BlockNewCHEidtLayoutAdapter$BlockHolder_ViewBinding(BlockNewCHEidtLayoutAdapter.BlockHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has the wrong type, so the item
        // layout must contain all five views.
        target.vgStockSelect = Utils.findRequiredViewAsType(source, R.id.vg_stock_select, "field 'vgStockSelect'", ViewGroup.class);
        target.cbStockSelect = Utils.findRequiredViewAsType(source, R.id.cb_stock_select, "field 'cbStockSelect'", CheckBox.class);
        target.tvBlockName = Utils.findRequiredViewAsType(source, R.id.tv_block_name, "field 'tvBlockName'", TextView.class);
        target.tvBlockPercent = Utils.findRequiredViewAsType(source, R.id.tv_block_percent, "field 'tvBlockPercent'", TextView.class);
        target.tvBlockTime = Utils.findRequiredViewAsType(source, R.id.tv_block_time, "field 'tvBlockTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockNewCHEidtLayoutAdapter.BlockHolder target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgStockSelect = null;
        target.cbStockSelect = null;
        target.tvBlockName = null;
        target.tvBlockPercent = null;
        target.tvBlockTime = null;
    }
}
