/*
 * Binds the three text views of a RecommandStockAdapter.Holder from a row view by resource id, and
 * unbind nulls them again. The constructor binds at once, and unbind may run only once per
 * binding.
 */
package com.dalberix.dxw.homepage.wpql.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RecommandStockAdapter$Holder_ViewBinding implements Unbinder {
  private RecommandStockAdapter.Holder target;

  @UiThread
  public RecommandStockAdapter$Holder_ViewBinding(RecommandStockAdapter.Holder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandStockAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvPercent = null;
  }
}
