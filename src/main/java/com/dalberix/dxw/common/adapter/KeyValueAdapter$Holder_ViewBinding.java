/*
 * Binds a KeyValueAdapter.Holder with Butter Knife: it looks up the required key and value text
 * views by id in the row view and stores them in the holder, and unbind() sets both fields to
 * null.
 */
package com.dalberix.dxw.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class KeyValueAdapter$Holder_ViewBinding implements Unbinder {
  private KeyValueAdapter.Holder target;

  @UiThread
  public KeyValueAdapter$Holder_ViewBinding(KeyValueAdapter.Holder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValueAdapter.Holder target = this.target;
    // Releasing twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
