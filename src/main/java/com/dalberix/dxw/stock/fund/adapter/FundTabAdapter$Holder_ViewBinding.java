/*
 * ButterKnife binding for FundTabAdapter.Holder. It finds the required content text view in the
 * source view and stores it; unbind clears that field once and throws if called again.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FundTabAdapter$Holder_ViewBinding implements Unbinder {
  private FundTabAdapter.Holder target;

  @UiThread
  public FundTabAdapter$Holder_ViewBinding(FundTabAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTabAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
