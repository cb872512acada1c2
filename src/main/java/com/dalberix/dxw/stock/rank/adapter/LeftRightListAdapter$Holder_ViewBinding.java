/*
 * Finds the Holder's key and value text views in the item view by id and type and stores them in
 * its fields. unbind nulls both fields and clears its own target, so a second unbind throws
 * IllegalStateException.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LeftRightListAdapter$Holder_ViewBinding implements Unbinder {
  private LeftRightListAdapter.Holder target;

  @UiThread
  public LeftRightListAdapter$Holder_ViewBinding(LeftRightListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds something other than a TextView
    // there.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftRightListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
