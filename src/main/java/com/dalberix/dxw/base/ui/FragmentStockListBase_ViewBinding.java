/*
 * Fills the view fields of a FragmentStockListBase from a source view and clears them on unbind.
 * The constructor looks up each view by id and casts it to its field type; a view that is missing
 * or of the wrong type fails at that point. unbind drops the target first and then nulls each
 * field, so a second call throws.
 */
package com.dalberix.dxw.base.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayout;

public class FragmentStockListBase_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this marks the bindings as already cleared.
     */
    private FragmentStockListBase target;

    @UiThread
    public FragmentStockListBase_ViewBinding(FragmentStockListBase target, View source) {
        this.target = target;

        // The string names the field in the error raised if the view is missing or of another
        // type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.vgTopContainer = Utils.findRequiredViewAsType(source, R.id.vg_top_container, "field 'vgTopContainer'", FrameLayout.class);
        target.vgTopHeader = Utils.findRequiredViewAsType(source, R.id.vg_top_header, "field 'vgTopHeader'", ViewGroup.class);
        target.vgStockPop = Utils.findRequiredViewAsType(source, R.id.vg_stock_pop, "field 'vgStockPop'", ViewGroup.class);
        target.vgTabParent = Utils.findRequiredViewAsType(source, R.id.vg_tab_parent, "field 'vgTabParent'", ViewGroup.class);
        target.tbStockFilter = Utils.findRequiredViewAsType(source, R.id.tb_stock_filter, "field 'tbStockFilter'", TabLayout.class);
        target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentStockListBase target = this.target;
        if (target == null) {
            // Calling unbind twice is an error rather than a silent no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so even a partial unbind counts as done.
        this.target = null;

        target.ivBack = null;

        target.tvTitle = null;

        target.tvTeach = null;

        target.tvRightText = null;

        target.vgTopContainer = null;

        target.vgTopHeader = null;

        target.vgStockPop = null;

        target.vgTabParent = null;

        target.tbStockFilter = null;

        target.chContent = null;
    }
}
