/*
 * Wires the four view fields of the followed guest row holder to views found by id in the row, and
 * clears them on unbind. The constructor stores each view, cast to its field type, in the holder.
 * Calling unbind a second time on the same binding throws, because the target is already null.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FollowedGuestAdapter$Holder_ViewBinding implements Unbinder {
  private FollowedGuestAdapter.Holder target;

  @UiThread
  public FollowedGuestAdapter$Holder_ViewBinding(FollowedGuestAdapter.Holder target, View source) {
    this.target = target;

    // A required lookup fails immediately if the layout lacks this id or holds a different view
    // type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedGuestAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivHeader = null;
    target.ivLiving = null;
    target.tvGuestName = null;
  }
}
