/*
 * Fills the title, chart holder and table container fields of StockShareHolderWrap from the source
 * view when constructed, and clears them in unbind. The stored target marks whether the binding is
 * live, so a second unbind throws.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;

/**
 * Binds the views of StockShareHolderWrap; every id is required.
 */
public class StockShareHolderWrap_ViewBinding implements Unbinder {
    private StockShareHolderWrap target;

    @UiThread
    public StockShareHolderWrap_ViewBinding(StockShareHolderWrap target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is absent or the view has
        // another type, so a broken layout shows up at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vgChartHolder = Utils.findRequiredViewAsType(source, R.id.vg_chart_holder, "field 'vgChartHolder'", ViewGroup.class);
        target.vgTable = Utils.findRequiredViewAsType(source, R.id.vg_table, "field 'vgTable'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StockShareHolderWrap target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vgChartHolder = null;
        target.vgTable = null;
    }
}
