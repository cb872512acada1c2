/*
 * Connects the search row holder's view fields to the views with matching ids in an inflated row,
 * and nulls those fields again on unbind. findRequiredViewAsType and findRequiredView fail when a
 * view is absent, and the quoted field names are used in that failure message.
 */
package com.dalberix.dxw.stock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockSearchListAdapter$Holder_ViewBinding implements Unbinder {
  private StockSearchListAdapter.Holder target;

  @UiThread
  public StockSearchListAdapter$Holder_ViewBinding(StockSearchListAdapter.Holder target,
      View source) {
    this.target = target;

    target.stockNameTv = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'stockNameTv'", TextView.class);
    target.stockNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_stock_number, "field 'stockNumberTv'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.addStockLayout = Utils.findRequiredViewAsType(source, R.id.layout_stock_add, "field 'addStockLayout'", LinearLayout.class);
    target.addStockImg = Utils.findRequiredViewAsType(source, R.id.img_stock_add, "field 'addStockImg'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.vw_bottom_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StockSearchListAdapter.Holder target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockNameTv = null;
    target.stockNumberTv = null;
    target.tvTag = null;
    target.addStockLayout = null;
    target.addStockImg = null;
    target.line = null;
  }
}
