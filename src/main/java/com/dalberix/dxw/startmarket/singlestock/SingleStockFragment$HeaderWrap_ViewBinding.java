/*
 * Binds the four header views of SingleStockFragment.HeaderWrap by resource id, failing if a view
 * is missing or of the wrong type. unbind later sets those fields to null. The binding keeps its
 * target until unbind runs, and unbind may run only once.
 */
package com.dalberix.dxw.startmarket.singlestock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class SingleStockFragment$HeaderWrap_ViewBinding implements Unbinder {
  private SingleStockFragment.HeaderWrap target;

  @UiThread
  public SingleStockFragment$HeaderWrap_ViewBinding(SingleStockFragment.HeaderWrap target,
      View source) {
    this.target = target;

    target.vgStockPop = Utils.findRequiredViewAsType(source, R.id.vg_stock_pop, "field 'vgStockPop'", ViewGroup.class);
    target.tbStockFilter = Utils.findRequiredViewAsType(source, R.id.tb_stock_filter, "field 'tbStockFilter'", TabLayout.class);
    target.vgFilter = Utils.findRequiredViewAsType(source, R.id.vg_filter, "field 'vgFilter'", LinearLayout.class);
    target.vFilterLine = Utils.findRequiredView(source, R.id.v_filter_line, "field 'vFilterLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleStockFragment.HeaderWrap target = this.target;
    // A second unbind throws because the target is already cleared. Clearing the fields drops the
    // header's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgStockPop = null;
    target.tbStockFilter = null;
    target.vgFilter = null;
    target.vFilterLine = null;
  }
}
