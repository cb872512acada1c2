/*
 * ButterKnife binding for NorthStockPickConditionAdapter.Holder. It finds the required content
 * text view, which the click listener and its callback later update, and unbind clears it,
 * throwing on a second call.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class NorthStockPickConditionAdapter$Holder_ViewBinding implements Unbinder {
  private NorthStockPickConditionAdapter.Holder target;

  @UiThread
  public NorthStockPickConditionAdapter$Holder_ViewBinding(
      NorthStockPickConditionAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorthStockPickConditionAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
