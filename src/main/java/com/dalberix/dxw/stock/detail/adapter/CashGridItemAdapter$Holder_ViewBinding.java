/*
 * Binds tvCashT and tvCashV of CashGridItemAdapter.Holder to TextViews by id and clears them on
 * unbind. A missing or wrongly typed view fails at bind time with the field named.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CashGridItemAdapter$Holder_ViewBinding implements Unbinder {
  private CashGridItemAdapter.Holder holder;

  @UiThread
  public CashGridItemAdapter$Holder_ViewBinding(CashGridItemAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tvCashT = Utils.findRequiredViewAsType(source, R.id.tv_cash_t, "field 'tvCashT'", TextView.class);
    holder.tvCashV = Utils.findRequiredViewAsType(source, R.id.tv_cash_v, "field 'tvCashV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashGridItemAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before clearing fields marks this binder as used, so a second unbind
    // throws.
    this.holder = null;

    holder.tvCashT = null;
    holder.tvCashV = null;
  }
}
