/*
 * ButterKnife binding for NorthFeatureGroupStockAdapter.Holder. The constructor finds six required
 * views in the source view (title, help icon, date, tips, stock table and view-more group) and
 * stores each in the matching holder field. unbind nulls all six and drops target, so it may run
 * only once before throwing.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;

public class NorthFeatureGroupStockAdapter$Holder_ViewBinding implements Unbinder {
  private NorthFeatureGroupStockAdapter.Holder target;

  @UiThread
  public NorthFeatureGroupStockAdapter$Holder_ViewBinding(NorthFeatureGroupStockAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The stock table is looked up as NewCHLayoutUnScroll; the lookup fails if the id resolves to
    // a view of another type.
    target.chStocks = Utils.findRequiredViewAsType(source, R.id.ch_stocks, "field 'chStocks'", NewCHLayoutUnScroll.class);
    target.vgViewMore = Utils.findRequiredViewAsType(source, R.id.vg_view_more, "field 'vgViewMore'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorthFeatureGroupStockAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHelp = null;
    target.tvDate = null;
    target.tvTips = null;
    target.chStocks = null;
    target.vgViewMore = null;
  }
}
