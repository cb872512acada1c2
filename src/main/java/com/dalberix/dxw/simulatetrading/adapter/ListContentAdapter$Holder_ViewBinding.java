/*
 * Binds the three views of a ListContentAdapter row: the horizontal column list, the bottom
 * divider and the container for the trade popup. unbind sets them to null. The divider is bound as
 * a plain View, with no type check, while the other two are checked against their declared types.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class ListContentAdapter$Holder_ViewBinding implements Unbinder {
  private ListContentAdapter.Holder target;

  @UiThread
  public ListContentAdapter$Holder_ViewBinding(ListContentAdapter.Holder target, View source) {
    this.target = target;

    target.llHorizonList = Utils.findRequiredViewAsType(source, R.id.ll_horizon_list, "field 'llHorizonList'", ListLinearLayout.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    target.vgPopTrade = Utils.findRequiredViewAsType(source, R.id.vg_pop_trade, "field 'vgPopTrade'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListContentAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing again.
    this.target = null;

    target.llHorizonList = null;
    target.vBottomLine = null;
    target.vgPopTrade = null;
  }
}
