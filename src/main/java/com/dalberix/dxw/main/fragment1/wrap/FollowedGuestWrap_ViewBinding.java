/*
 * Looks up the required RecyclerView by id under the source view and stores it in the
 * FollowedGuestWrap field, and unbind clears it. Because target is set to null on the first
 * unbind, a second unbind throws IllegalStateException.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FollowedGuestWrap_ViewBinding implements Unbinder {
  private FollowedGuestWrap target;

  @UiThread
  public FollowedGuestWrap_ViewBinding(FollowedGuestWrap target, View source) {
    this.target = target;

    target.rvFollowedGuest = Utils.findRequiredViewAsType(source, R.id.rv_followed_guest, "field 'rvFollowedGuest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedGuestWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFollowedGuest = null;
  }
}
