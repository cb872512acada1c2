/*
 * Looks up the header group and the stock list by id in the source view and assigns them to the
 * tab page's fields, failing if either is missing. unbind clears both fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.dalberix.dxw.stock.rank;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class FragmentRankStockListTab_ViewBinding implements Unbinder {
  private FragmentRankStockListTab target;

  @UiThread
  public FragmentRankStockListTab_ViewBinding(FragmentRankStockListTab target, View source) {
    this.target = target;

    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.vg_header, "field 'vgHeader'", ViewGroup.class);
    target.lvStocks = Utils.findRequiredViewAsType(source, R.id.lv_stocks, "field 'lvStocks'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRankStockListTab target = this.target;
    // The target is cleared before the fields, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgHeader = null;
    target.lvStocks = null;
  }
}
