/*
 * Connects StockDetailBottomWrap's view fields to the views inside a source view by id, and unbind
 * clears them again. Each lookup is a required one, so a missing id or a view of the wrong type
 * fails while the constructor runs. Unbind can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockDetailBottomWrap_ViewBinding implements Unbinder {
  private StockDetailBottomWrap target;

  @UiThread
  public StockDetailBottomWrap_ViewBinding(StockDetailBottomWrap target, View source) {
    this.target = target;

    target.vgStockBottom = Utils.findRequiredViewAsType(source, R.id.vg_stock_bottom, "field 'vgStockBottom'", ViewGroup.class);
    target.vgChart = Utils.findRequiredViewAsType(source, R.id.vg_chart, "field 'vgChart'", ViewGroup.class);
    target.vgIndex = Utils.findRequiredViewAsType(source, R.id.vg_index, "field 'vgIndex'", ViewGroup.class);
    target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tv_index_name, "field 'tvIndexName'", TextView.class);
    target.tvIndexPrice = Utils.findRequiredViewAsType(source, R.id.tv_index_price, "field 'tvIndexPrice'", TextView.class);
    target.tvIndexDelta = Utils.findRequiredViewAsType(source, R.id.tv_index_delta, "field 'tvIndexDelta'", TextView.class);
    target.ivStateIcon = Utils.findRequiredViewAsType(source, R.id.iv_state_icon, "field 'ivStateIcon'", ImageView.class);
    target.vgTrade = Utils.findRequiredViewAsType(source, R.id.vg_trade, "field 'vgTrade'", ViewGroup.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.tvTradeTips = Utils.findRequiredViewAsType(source, R.id.tv_trade_tips, "field 'tvTradeTips'", TextView.class);
    target.vgWarning = Utils.findRequiredViewAsType(source, R.id.vg_warning, "field 'vgWarning'", ViewGroup.class);
    // This field is a plain View, so the untyped lookup is enough here.
    target.vDingpanRedpoint = Utils.findRequiredView(source, R.id.v_dingpan_redpoint, "field 'vDingpanRedpoint'");
    target.vgAddStock = Utils.findRequiredViewAsType(source, R.id.vg_add_stock, "field 'vgAddStock'", ViewGroup.class);
    target.tvAddStock = Utils.findRequiredViewAsType(source, R.id.tv_add_stock, "field 'tvAddStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailBottomWrap target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any further unbind call hit the check above before the
    // fields are released.
    this.target = null;

    target.vgStockBottom = null;
    target.vgChart = null;
    target.vgIndex = null;
    target.tvIndexName = null;
    target.tvIndexPrice = null;
    target.tvIndexDelta = null;
    target.ivStateIcon = null;
    target.vgTrade = null;
    target.tvTrade = null;
    target.tvTradeTips = null;
    target.vgWarning = null;
    target.vDingpanRedpoint = null;
    target.vgAddStock = null;
    target.tvAddStock = null;
  }
}
