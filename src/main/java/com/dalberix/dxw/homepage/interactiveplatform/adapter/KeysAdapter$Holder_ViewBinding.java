/*
 * Assigns KeysAdapter.Holder's single tvKey field from the tv_key view in a key row, failing if
 * that id is absent or is not a TextView. unbind clears the field again and throws if it is called
 * a second time.
 */
package com.dalberix.dxw.homepage.interactiveplatform.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class KeysAdapter$Holder_ViewBinding implements Unbinder {
  private KeysAdapter.Holder target;

  @UiThread
  public KeysAdapter$Holder_ViewBinding(KeysAdapter.Holder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeysAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
  }
}
