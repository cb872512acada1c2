/*
 * ButterKnife binding for FundItemAdapter.Holder. The constructor looks up the icon, key and value
 * views in the source view and stores them in the holder's fields, and unbind clears those fields
 * again.
 */
package com.dalberix.dxw.stock.fund.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FundItemAdapter$Holder_ViewBinding implements Unbinder {
  private FundItemAdapter.Holder target;

  @UiThread
  public FundItemAdapter$Holder_ViewBinding(FundItemAdapter.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    // The value view is looked up as optional, so a layout without it leaves tvValue null; the
    // icon and key lookups are required and fail if missing.
    target.tvValue = Utils.findOptionalViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundItemAdapter.Holder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvKey = null;
    target.tvValue = null;
  }
}
