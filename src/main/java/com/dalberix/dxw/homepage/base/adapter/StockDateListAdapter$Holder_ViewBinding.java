/*
 * Binds three views of StockDateListAdapter.Holder by id on the UI thread and clears them again in
 * unbind. Each lookup must find a view of the given type, so the layout has to contain all three
 * ids.
 */
package com.dalberix.dxw.homepage.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;

public class StockDateListAdapter$Holder_ViewBinding implements Unbinder {
  private StockDateListAdapter.Holder target;

  @UiThread
  public StockDateListAdapter$Holder_ViewBinding(StockDateListAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayoutUnScroll.class);
    target.vg_subscrive_date_list = Utils.findRequiredViewAsType(source, R.id.vb_subscribe_date_list, "field 'vg_subscrive_date_list'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDateListAdapter.Holder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.tvDate = null;
    target.chContent = null;
    target.vg_subscrive_date_list = null;
  }
}
