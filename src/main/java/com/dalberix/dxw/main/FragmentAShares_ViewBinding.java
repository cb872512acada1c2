/*
 * Binds the ivEvent field of FragmentAShares to the iv_event view in the given root and fails if
 * that view is missing. unbind clears the field once.
 */
package com.dalberix.dxw.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentAShares_ViewBinding implements Unbinder {
  private FragmentAShares target;

  @UiThread
  public FragmentAShares_ViewBinding(FragmentAShares target, View source) {
    this.target = target;

    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'ivEvent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAShares target = this.target;
    // Because target is cleared first, a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEvent = null;
  }
}
