/*
 * Butter Knife binder for the activity's back icon; unbind clears the field and fails on a second
 * call.
 */
package com.dalberix.dxw.startmarket.setstrange;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SetBiddingActivity_ViewBinding implements Unbinder {
  private SetBiddingActivity target;

  @UiThread
  public SetBiddingActivity_ViewBinding(SetBiddingActivity target) {
    // The one-argument form uses the window's decor view as the source for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBiddingActivity_ViewBinding(SetBiddingActivity target, View source) {
    this.target = target;

    // Fails with an error naming ivBack if iv_back is missing from the layout or is not an
    // ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBiddingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind call throw.
    this.target = null;

    target.ivBack = null;
  }
}
