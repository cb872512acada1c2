/*
 * Binds BlockGeguWrap's twelve view fields for ButterKnife. The constructor looks up each view in
 * source by id and stores it, cast, into the target's fields. unbind clears them again and may run
 * only once per binding.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class BlockGeguWrap_ViewBinding implements Unbinder {
    /**
     * The target is held until unbind, and its being null marks the binding as already cleared.
     */
    private BlockGeguWrap target;

    @UiThread
    public BlockGeguWrap_ViewBinding(BlockGeguWrap target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type makes this lookup fail with an error naming
        // the field, so the layout must contain every id below.
        target.vgStockFilter = Utils.findRequiredViewAsType(source, R.id.vg_stock_filter, "field 'vgStockFilter'", ViewGroup.class);
        target.layoutGg = Utils.findRequiredViewAsType(source, R.id.layout_stock_gg, "field 'layoutGg'", LinearLayout.class);
        target.chPlateStock = Utils.findRequiredViewAsType(source, R.id.ch_plate_stock, "field 'chPlateStock'", NewChLayoutWithDisclaimer.class);
        target.vgAIDiagnosis = Utils.findRequiredViewAsType(source, R.id.vg_ai_diagnosis, "field 'vgAIDiagnosis'", ViewGroup.class);
        target.cbAIDiagnosis = Utils.findRequiredViewAsType(source, R.id.cb_ai_diagnosis, "field 'cbAIDiagnosis'", CheckBox.class);
        target.vgRelativeBusiness = Utils.findRequiredViewAsType(source, R.id.vg_relative_business, "field 'vgRelativeBusiness'", ViewGroup.class);
        target.cbRelativeBusiness = Utils.findRequiredViewAsType(source, R.id.cb_relative_business, "field 'cbRelativeBusiness'", CheckBox.class);
        target.vgLeaderIndustry = Utils.findRequiredViewAsType(source, R.id.vg_leader_industry, "field 'vgLeaderIndustry'", ViewGroup.class);
        target.cbLeaderIndustry = Utils.findRequiredViewAsType(source, R.id.cb_leader_industry, "field 'cbLeaderIndustry'", CheckBox.class);
        target.vgLeaderPopularity = Utils.findRequiredViewAsType(source, R.id.vg_leader_popularity, "field 'vgLeaderPopularity'", ViewGroup.class);
        target.cbLeaderPopularity = Utils.findRequiredViewAsType(source, R.id.cb_leader_popularity, "field 'cbLeaderPopularity'", CheckBox.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.tv_date_select, "field 'txtDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockGeguWrap target = this.target;
        // A second unbind throws instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are cleared, so a call during clearing also
        // sees the binding as released.
        this.target = null;

        target.vgStockFilter = null;
        target.layoutGg = null;
        target.chPlateStock = null;
        target.vgAIDiagnosis = null;
        target.cbAIDiagnosis = null;
        target.vgRelativeBusiness = null;
        target.cbRelativeBusiness = null;
        target.vgLeaderIndustry = null;
        target.cbLeaderIndustry = null;
        target.vgLeaderPopularity = null;
        target.cbLeaderPopularity = null;
        target.txtDate = null;
    }
}
