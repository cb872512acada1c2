/*
 * Assigns StockLiftTimeWrap's three annotated view fields from the inflated root and clears them
 * again in unbind; ButterKnife.bind in that class's constructor leads here.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockLiftTimeWrap_ViewBinding implements Unbinder {
  private StockLiftTimeWrap target;

  @UiThread
  public StockLiftTimeWrap_ViewBinding(StockLiftTimeWrap target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vgTable = Utils.findRequiredViewAsType(source, R.id.vg_table, "field 'vgTable'", ViewGroup.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockLiftTimeWrap target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vgTable = null;
    target.tvBottom = null;
  }
}
