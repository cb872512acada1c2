/*
 * Looks up the stock tag's name and percent views by id and stores them in a
 * TuoshuiStockAdapter.Holder; unbind clears both fields and may be called only once.
 */
package com.dalberix.dxw.homepage.report.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TuoshuiStockAdapter$Holder_ViewBinding implements Unbinder {
  private TuoshuiStockAdapter.Holder holder;

  @UiThread
  public TuoshuiStockAdapter$Holder_ViewBinding(TuoshuiStockAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    holder.tvStockPercent = Utils.findRequiredViewAsType(source, R.id.tv_stock_percent, "field 'tvStockPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuoshuiStockAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped first, so a repeated unbind fails at the null check instead
    // of clearing the fields again.
    this.holder = null;

    holder.tvStockName = null;
    holder.tvStockPercent = null;
  }
}
