/*
 * Binds the two text views of a bond detail row's Holder by resource id and clears them again in
 * unbind. The constructor must run before the holder's views are used, and unbind may run only
 * once.
 */
package com.dalberix.dxw.bonds.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BondDetailAdapter$Holder_ViewBinding implements Unbinder {
  private BondDetailAdapter.Holder holder;

  @UiThread
  public BondDetailAdapter$Holder_ViewBinding(BondDetailAdapter.Holder holder, View view) {
    this.holder = holder;

    holder.tvKey = Utils.findRequiredViewAsType(view, R.id.tv_key, "field 'tvKey'", TextView.class);
    holder.tvVal = Utils.findRequiredViewAsType(view, R.id.tv_val, "field 'tvVal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied, then nulled before the views are cleared, so a second unbind call hits
    // the null check and throws.
    BondDetailAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvKey = null;
    holder.tvVal = null;
  }
}
