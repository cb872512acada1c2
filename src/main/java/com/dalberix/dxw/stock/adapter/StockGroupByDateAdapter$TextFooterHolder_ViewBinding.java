/*
 * Looks up the footer's text view in the footer view and assigns it to the holder. unbind clears
 * it once and throws on a repeat call. This binding has no base class, so there are no inherited
 * fields to release.
 */
package com.dalberix.dxw.stock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockGroupByDateAdapter$TextFooterHolder_ViewBinding implements Unbinder {
  private StockGroupByDateAdapter.TextFooterHolder holder;

  @UiThread
  public StockGroupByDateAdapter$TextFooterHolder_ViewBinding(StockGroupByDateAdapter.TextFooterHolder holder,
      View source) {
    this.holder = holder;

    holder.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockGroupByDateAdapter.TextFooterHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvText = null;
  }
}
