/*
 * Connects FragmentRealTimeLhb's seven view fields to views in its layout: the constructor looks
 * up each id under the given root view, requiring it to exist with the stated type, and unbind
 * sets the fields back to null. unbind works once per instance; a second call throws
 * IllegalStateException because target is already cleared.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentRealTimeLhb_ViewBinding implements Unbinder {
    private FragmentRealTimeLhb target;

    @UiThread
    public FragmentRealTimeLhb_ViewBinding(FragmentRealTimeLhb target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
        target.vgStockPop = Utils.findRequiredViewAsType(source, R.id.vg_stock_pop, "field 'vgStockPop'", ViewGroup.class);
        target.vgHeaderBannerParent = Utils.findRequiredViewAsType(source, R.id.vg_header_banner_parent, "field 'vgHeaderBannerParent'", ViewGroup.class);
        target.tbStockFilter = Utils.findRequiredViewAsType(source, R.id.tb_stock_filter, "field 'tbStockFilter'", TabLayout.class);
        target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentRealTimeLhb target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        // Dropping these references stops the fragment from holding its old view hierarchy.
        target.ivBack = null;
        target.tvCustom = null;
        target.tvTeach = null;
        target.vgStockPop = null;
        target.vgHeaderBannerParent = null;
        target.tbStockFilter = null;
        target.vpPaper = null;
    }
}
