/*
 * ButterKnife binding for NorthStockSearchAdapter.Holder. The constructor finds the required stock
 * name and code text views and assigns them to the holder. unbind sets both to null and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class NorthStockSearchAdapter$Holder_ViewBinding implements Unbinder {
  private NorthStockSearchAdapter.Holder target;

  @UiThread
  public NorthStockSearchAdapter$Holder_ViewBinding(NorthStockSearchAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tvStockCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorthStockSearchAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockName = null;
    target.tvStockCode = null;
  }
}
