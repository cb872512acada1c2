/*
 * Wires the five view fields of the dragon stock row holder to views found by id in its inflated
 * row, and clears them again on unbind. The constructor looks up each view once and stores it,
 * cast to the field's type, straight into the holder. unbind nulls the stored target first, so a
 * second call on the same binding throws instead of clearing twice.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DragonStockAdapter$Holder_ViewBinding implements Unbinder {
  private DragonStockAdapter.Holder target;

  @UiThread
  public DragonStockAdapter$Holder_ViewBinding(DragonStockAdapter.Holder target, View source) {
    this.target = target;

    // A required lookup fails at once if the row layout lacks this id or holds a view of another
    // type, so the layout must keep all five ids.
    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", LinearLayout.class);
    target.vgDragonParent = Utils.findRequiredViewAsType(source, R.id.vg_dragon_parent, "field 'vgDragonParent'", ViewGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvRaisePercent = Utils.findRequiredViewAsType(source, R.id.tv_raise_percent, "field 'tvRaisePercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DragonStockAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgParent = null;
    target.vgDragonParent = null;
    target.tvDate = null;
    target.tvStockName = null;
    target.tvRaisePercent = null;
  }
}
