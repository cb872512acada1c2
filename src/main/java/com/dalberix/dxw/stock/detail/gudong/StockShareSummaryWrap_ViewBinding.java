/*
 * Binds the tag row, the horizontal list and the bottom text of StockShareSummaryWrap from the
 * inflated layout. unbind drops the target first and then the three fields, so a later unbind
 * throws.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

/**
 * Binds the views of StockShareSummaryWrap; every id is required.
 */
public class StockShareSummaryWrap_ViewBinding implements Unbinder {
    private StockShareSummaryWrap target;

    @UiThread
    public StockShareSummaryWrap_ViewBinding(StockShareSummaryWrap target, View source) {
        this.target = target;

        target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_gudong_summary_tags, "field 'llTags'", LinearLayout.class);
        // The list must be a ListLinearLayout, since the wrap calls setOrientation and setAdapter
        // on it. Any other view type at this id throws here.
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_gudong_summary_list, "field 'llList'", ListLinearLayout.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_gudong_summary_bottom, "field 'tvBottom'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StockShareSummaryWrap target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTags = null;
        target.llList = null;
        target.tvBottom = null;
    }
}
