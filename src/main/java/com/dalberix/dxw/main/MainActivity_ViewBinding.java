/*
 * Butter Knife style binding that looks up MainActivity's required views in a source view and
 * writes them into the activity's fields, then clears those fields again on unbind. Each lookup
 * fails if its id is missing or has the wrong type.
 */
package com.dalberix.dxw.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the window's decor view is the root that is searched, so any view in
    // the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // This field is the only one bound as a plain View, so no cast check is made for it.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar_main, "field 'vStatusBar'");
    target.tvTabIndex = Utils.findRequiredViewAsType(source, R.id.tab_home_index, "field 'tvTabIndex'", TextView.class);
    target.vgTabMarket = Utils.findRequiredViewAsType(source, R.id.tab_home_market, "field 'vgTabMarket'", ViewGroup.class);
    target.vgSz = Utils.findRequiredViewAsType(source, R.id.vg_sz, "field 'vgSz'", ViewGroup.class);
    target.tvSzPercent = Utils.findRequiredViewAsType(source, R.id.tv_sz_percent, "field 'tvSzPercent'", TextView.class);
    target.tvTabMarket = Utils.findRequiredViewAsType(source, R.id.tv_home_market, "field 'tvTabMarket'", TextView.class);
    target.tvTabZixuan = Utils.findRequiredViewAsType(source, R.id.tab_home_zixuan, "field 'tvTabZixuan'", TextView.class);
    target.vgTabDaban = Utils.findRequiredViewAsType(source, R.id.vg_tab_daban, "field 'vgTabDaban'", ViewGroup.class);
    target.vgNorth = Utils.findRequiredViewAsType(source, R.id.vg_north, "field 'vgNorth'", ViewGroup.class);
    target.tvNorth = Utils.findRequiredViewAsType(source, R.id.tv_north, "field 'tvNorth'", TextView.class);
    target.tvTabDaban = Utils.findRequiredViewAsType(source, R.id.tv_home_daban, "field 'tvTabDaban'", TextView.class);
    target.tvTabTrade = Utils.findRequiredViewAsType(source, R.id.tab_home_trade, "field 'tvTabTrade'", TextView.class);
    target.tvTradeTips = Utils.findRequiredViewAsType(source, R.id.tv_trade_tips, "field 'tvTradeTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call is seen as
    // a repeat.
    this.target = null;

    target.vStatusBar = null;
    target.tvTabIndex = null;
    target.vgTabMarket = null;
    target.vgSz = null;
    target.tvSzPercent = null;
    target.tvTabMarket = null;
    target.tvTabZixuan = null;
    target.vgTabDaban = null;
    target.vgNorth = null;
    target.tvNorth = null;
    target.tvTabDaban = null;
    target.tvTabTrade = null;
    target.tvTradeTips = null;
  }
}
