/*
 * Wires the three text fields of the turnover row holder to views found by id in the row, and
 * clears them on unbind. A second unbind on the same binding throws, since the target is already
 * null.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MasukuraAdapter$Holder_ViewBinding implements Unbinder {
  private MasukuraAdapter.Holder target;

  @UiThread
  public MasukuraAdapter$Holder_ViewBinding(MasukuraAdapter.Holder target, View source) {
    this.target = target;

    // The lookup fails at once if the layout lacks this id or holds a view that is not a TextView.
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvRaisePercent = Utils.findRequiredViewAsType(source, R.id.tv_raise_percent, "field 'tvRaisePercent'", TextView.class);
    target.tvTurnOver = Utils.findRequiredViewAsType(source, R.id.tv_turn_over, "field 'tvTurnOver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasukuraAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockName = null;
    target.tvRaisePercent = null;
    target.tvTurnOver = null;
  }
}
