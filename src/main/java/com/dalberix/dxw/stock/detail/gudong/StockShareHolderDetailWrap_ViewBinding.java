/*
 * Fills StockShareHolderDetailWrap's twelve annotated view fields from the inflated root and nulls
 * them again in unbind; ButterKnife.bind in that class's constructor leads here.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;

public class StockShareHolderDetailWrap_ViewBinding implements Unbinder {
  private StockShareHolderDetailWrap target;

  @UiThread
  public StockShareHolderDetailWrap_ViewBinding(StockShareHolderDetailWrap target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field tvTradableHolder binds to the id tv_tradale_holder; renaming either side must keep
    // this pair in step with the layout.
    target.tvTradableHolder = Utils.findRequiredViewAsType(source, R.id.tv_tradale_holder, "field 'tvTradableHolder'", TextView.class);
    target.tvHolder = Utils.findRequiredViewAsType(source, R.id.tv_holder, "field 'tvHolder'", TextView.class);
    target.tvHoldDesc = Utils.findRequiredViewAsType(source, R.id.tv_hold_desc, "field 'tvHoldDesc'", TextView.class);
    // The divider views are looked up as plain View, with no type check.
    target.vLineHold = Utils.findRequiredView(source, R.id.v_line_hold, "field 'vLineHold'");
    // Any required id missing from the layout, or of a different type, makes the lookup fail with
    // an error naming the field.
    target.tlTime = Utils.findRequiredViewAsType(source, R.id.tl_time, "field 'tlTime'", XTabLayout.class);
    target.vLineTime = Utils.findRequiredView(source, R.id.v_line_time, "field 'vLineTime'");
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayoutUnScroll.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.vgWithdrew = Utils.findRequiredViewAsType(source, R.id.vg_withdrew, "field 'vgWithdrew'", ViewGroup.class);
    target.tvWithrew = Utils.findRequiredViewAsType(source, R.id.tv_withrew, "field 'tvWithrew'", TextView.class);
    target.llWithDrew = Utils.findRequiredViewAsType(source, R.id.ll_withdrew, "field 'llWithDrew'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockShareHolderDetailWrap target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the wrapper drop its view references; any later use of them would
    // hit null.
    target.tvTitle = null;
    target.tvTradableHolder = null;
    target.tvHolder = null;
    target.tvHoldDesc = null;
    target.vLineHold = null;
    target.tlTime = null;
    target.vLineTime = null;
    target.chContent = null;
    target.tvEmpty = null;
    target.vgWithdrew = null;
    target.tvWithrew = null;
    target.llWithDrew = null;
  }
}
