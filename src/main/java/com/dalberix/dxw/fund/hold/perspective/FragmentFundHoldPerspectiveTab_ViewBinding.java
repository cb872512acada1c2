/*
 * Binds the three views of FragmentFundHoldPerspectiveTab to its fields by id when constructed. It
 * throws if a view is missing or has the wrong type. unbind sets those fields back to null and
 * works only once; a second call throws IllegalStateException.
 */
package com.dalberix.dxw.fund.hold.perspective;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class FragmentFundHoldPerspectiveTab_ViewBinding implements Unbinder {
  private FragmentFundHoldPerspectiveTab target;

  @UiThread
  public FragmentFundHoldPerspectiveTab_ViewBinding(FragmentFundHoldPerspectiveTab target,
      View source) {
    this.target = target;

    target.vgStockPop = Utils.findRequiredViewAsType(source, R.id.vg_stock_pop, "field 'vgStockPop'", ViewGroup.class);
    target.llFiters = Utils.findRequiredViewAsType(source, R.id.ll_filters, "field 'llFiters'", ListLinearLayout.class);
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewChLayoutWithDisclaimer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundHoldPerspectiveTab target = this.target;
    // Clearing target first means any later unbind finds null and fails, instead of silently
    // rebinding nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgStockPop = null;
    target.llFiters = null;
    target.chContent = null;
  }
}
