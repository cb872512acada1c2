/*
 * Connects the seven annotated fields of FilterHeaderWrap to views in the header layout, and
 * releases them again. The constructor looks each id up in source and assigns the typed view;
 * unbind clears every field so the wrap no longer holds the views.
 */
package com.dalberix.dxw.stock.rank.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalberix.dxw.R;

/**
 * Binds the views of FilterHeaderWrap; every id is required.
 */
public class FilterHeaderWrap_ViewBinding implements Unbinder {
    private FilterHeaderWrap target;

    @UiThread
    public FilterHeaderWrap_ViewBinding(FilterHeaderWrap target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field in its message, so the layout must contain all seven ids.
        target.rvSubTabs = Utils.findRequiredViewAsType(source, R.id.rv_rank_sub_tabs, "field 'rvSubTabs'", RecyclerView.class);
        target.vgConditions = Utils.findRequiredViewAsType(source, R.id.vg_rank_conditions, "field 'vgConditions'", ViewGroup.class);
        target.rvConditions = Utils.findRequiredViewAsType(source, R.id.rv_rank_conditions, "field 'rvConditions'", RecyclerView.class);
        target.tvConditionEdit = Utils.findRequiredViewAsType(source, R.id.tv_rank_condition_edit, "field 'tvConditionEdit'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_rank_count, "field 'tvCount'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_rank_tips, "field 'tvTips'", TextView.class);
        target.vgDate = Utils.findRequiredViewAsType(source, R.id.vg_rank_date, "field 'vgDate'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FilterHeaderWrap target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubTabs = null;
        target.vgConditions = null;
        target.rvConditions = null;
        target.tvConditionEdit = null;
        target.tvCount = null;
        target.tvTips = null;
        target.vgDate = null;
    }
}
