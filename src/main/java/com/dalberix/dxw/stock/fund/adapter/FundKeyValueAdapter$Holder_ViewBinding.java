/*
 * ButterKnife binding for FundKeyValueAdapter.Holder. The constructor finds the key and value text
 * views, both required, and stores them in the holder; unbind nulls both and drops target.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FundKeyValueAdapter$Holder_ViewBinding implements Unbinder {
  private FundKeyValueAdapter.Holder target;

  @UiThread
  public FundKeyValueAdapter$Holder_ViewBinding(FundKeyValueAdapter.Holder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundKeyValueAdapter.Holder target = this.target;
    // unbind may run once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
