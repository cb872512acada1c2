/*
 * Binds BlockRegionWrap's five view fields for ButterKnife. The constructor finds each required
 * view by id and stores it into the target. unbind nulls them and throws on a second call.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class BlockRegionWrap_ViewBinding implements Unbinder {
    private BlockRegionWrap target;

    @UiThread
    public BlockRegionWrap_ViewBinding(BlockRegionWrap target, View source) {
        this.target = target;

        // Each lookup fails, naming the field, if the id is missing or has another view type.
        target.vgRegionFilter = Utils.findRequiredViewAsType(source, R.id.vg_region_filter, "field 'vgRegionFilter'", ViewGroup.class);
        target.tvFilterStart = Utils.findRequiredViewAsType(source, R.id.tv_filter_start, "field 'tvFilterStart'", TextView.class);
        target.tvFilterEnd = Utils.findRequiredViewAsType(source, R.id.tv_filter_end, "field 'tvFilterEnd'", TextView.class);
        target.tvFilterCount = Utils.findRequiredViewAsType(source, R.id.tv_filter_count, "field 'tvFilterCount'", TextView.class);
        target.chRegionStock = Utils.findRequiredViewAsType(source, R.id.ch_region_stock, "field 'chRegionStock'", NewChLayoutWithDisclaimer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockRegionWrap target = this.target;
        // A cleared binding cannot be unbound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.vgRegionFilter = null;
        target.tvFilterStart = null;
        target.tvFilterEnd = null;
        target.tvFilterCount = null;
        target.chRegionStock = null;
    }
}
