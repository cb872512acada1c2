/*
 * Fills the three text fields of a RelativeItemAdapter holder from a cell view and clears them in
 * unbind.
 */
package com.dalberix.dxw.stock.block.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RelativeItemAdapter$Holder_ViewBinding implements Unbinder {
  private RelativeItemAdapter.Holder target;

  @UiThread
  public RelativeItemAdapter$Holder_ViewBinding(RelativeItemAdapter.Holder target, View source) {
    this.target = target;

    // A missing id, or a view under it that is not a TextView, makes the lookup throw with the
    // field named in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativeItemAdapter.Holder target = this.target;
    // Nulling target first makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvKey = null;
    target.tvValue = null;
  }
}
