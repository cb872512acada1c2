/*
 * Connects a SubscribeAdapter.Holder to the views in its item layout. The constructor looks up
 * seven views by id in source and stores them in the holder's fields, and unbind clears those
 * fields again. A binding can be cleared only once.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SubscribeAdapter$Holder_ViewBinding implements Unbinder {
  private SubscribeAdapter.Holder target;

  @UiThread
  public SubscribeAdapter$Holder_ViewBinding(SubscribeAdapter.Holder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given type. The quoted field name is used in that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeAdapter.Holder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call finds it null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvText = null;
    target.tvPriceDesc = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvDesc = null;
    target.tvSubscribe = null;
  }
}
