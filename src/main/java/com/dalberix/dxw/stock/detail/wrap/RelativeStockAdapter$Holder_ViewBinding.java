/*
 * Finds the name and percent TextViews by id in a row view and assigns them to a
 * RelativeStockAdapter.Holder; unbind sets both back to null and throws if run twice.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RelativeStockAdapter$Holder_ViewBinding implements Unbinder {
  private RelativeStockAdapter.Holder target;

  @UiThread
  public RelativeStockAdapter$Holder_ViewBinding(RelativeStockAdapter.Holder target, View source) {
    this.target = target;

    // Both views are required, so the lookup throws when an id is missing or the view there is not
    // a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativeStockAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPercent = null;
  }
}
