/*
 * Assigns the eighteen view fields of an IndexViewPart from a source view and nulls them all on
 * unbind, after which this binding cannot be used again.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

/**
 * Binds the views of IndexViewPart by id. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
public class IndexViewPart_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private IndexViewPart target;

    @UiThread
    public IndexViewPart_ViewBinding(IndexViewPart target, View source) {
        this.target = target;

        // Assignments run top to bottom, so a failure at one id leaves that field and every field
        // after it unassigned.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivUserTag = Utils.findRequiredViewAsType(source, R.id.iv_user_tag, "field 'ivUserTag'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.vgUserInfo = Utils.findRequiredViewAsType(source, R.id.vg_user_info, "field 'vgUserInfo'", ViewGroup.class);
        // The three ListLinearLayout fields need that class, or a subclass, in the layout; a plain
        // LinearLayout fails the type check.
        target.llSummaryFirst = Utils.findRequiredViewAsType(source, R.id.ll_summary_first, "field 'llSummaryFirst'", ListLinearLayout.class);
        // vgStategy is bound to R.id.vg_strategy; the field name and the id are spelled
        // differently, so a text search for one does not find the other.
        target.vgStategy = Utils.findRequiredViewAsType(source, R.id.vg_strategy, "field 'vgStategy'", ViewGroup.class);
        target.vgProfit = Utils.findRequiredViewAsType(source, R.id.vg_profit, "field 'vgProfit'", ViewGroup.class);
        target.tvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tvStrategy'", TextView.class);
        // pbHold must be a ProgressBar or a subclass of it.
        target.pbHold = Utils.findRequiredViewAsType(source, R.id.pb_hold, "field 'pbHold'", ProgressBar.class);
        target.tvHold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tvHold'", TextView.class);
        target.llSummarySecond = Utils.findRequiredViewAsType(source, R.id.ll_summary_second, "field 'llSummarySecond'", ListLinearLayout.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", ListLinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // vgData and vgNoData are bound as plain ViewGroups, so any container type fits.
        target.vgData = Utils.findRequiredViewAsType(source, R.id.vg_data, "field 'vgData'", ViewGroup.class);
        target.vgNoData = Utils.findRequiredViewAsType(source, R.id.vg_no_data, "field 'vgNoData'", ViewGroup.class);
        target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexViewPart target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, and that is what makes a second call fail.
        this.target = null;

        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.ivUserTag = null;
        target.tvLevel = null;
        target.ivLevel = null;
        target.vgUserInfo = null;
        target.llSummaryFirst = null;
        target.vgStategy = null;
        target.vgProfit = null;
        target.tvStrategy = null;
        target.pbHold = null;
        target.tvHold = null;
        target.llSummarySecond = null;
        target.llHead = null;
        target.rvList = null;
        target.vgData = null;
        target.vgNoData = null;
        target.tvTrade = null;
    }
}
