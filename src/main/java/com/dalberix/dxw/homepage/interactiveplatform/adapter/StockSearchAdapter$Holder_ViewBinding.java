/*
 * Binds StockSearchAdapter.Holder's name text, code text and bottom divider to views in a search
 * result row. unbind clears the three references and can run only once.
 */
package com.dalberix.dxw.homepage.interactiveplatform.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockSearchAdapter$Holder_ViewBinding implements Unbinder {
  private StockSearchAdapter.Holder target;

  @UiThread
  public StockSearchAdapter$Holder_ViewBinding(StockSearchAdapter.Holder target, View source) {
    this.target = target;

    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tvStockCode'", TextView.class);
    // The divider is looked up as a plain View with no type check, since the adapter only toggles
    // its visibility.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StockSearchAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockName = null;
    target.tvStockCode = null;
    target.vBottomLine = null;
  }
}
