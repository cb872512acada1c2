/*
 * Looks up the title, stock name and stock code text views and the bottom line view under the
 * source view and assigns them to a StockSearchAdapter2.Holder; unbind nulls them again.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockSearchAdapter2$Holder_ViewBinding implements Unbinder {
  private StockSearchAdapter2.Holder holder;

  @UiThread
  public StockSearchAdapter2$Holder_ViewBinding(StockSearchAdapter2.Holder holder, View source) {
    this.holder = holder;

    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    holder.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tvStockCode'", TextView.class);
    // The bottom line is a plain View field, so it is found without a type cast.
    holder.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds this.holder already null and throws.
    StockSearchAdapter2.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.tvStockName = null;
    holder.tvStockCode = null;
    holder.vBottomLine = null;
  }
}
