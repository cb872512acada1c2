/*
 * Wires the key and value TextViews of a HotInfoAdapter.Holder to their layout ids and clears them
 * on unbind. Lookups fail on a missing view or a type mismatch. Clearing twice throws
 * IllegalStateException.
 */
package com.dalberix.dxw.kline.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HotInfoAdapter$Holder_ViewBinding implements Unbinder {
  private HotInfoAdapter.Holder target;

  @UiThread
  public HotInfoAdapter$Holder_ViewBinding(HotInfoAdapter.Holder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotInfoAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
