/*
 * Binds the two extra views of ArrangeAdapter's inner holder on top of the base follow-guest
 * holder bindings, and clears them again on unbind.
 */
package com.dalberix.dxw.community.live.daka;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.uc.follow.adapter.FollowGuestAdapter$Holder_ViewBinding;

public class ArrangeAdapter$InnerHolder_ViewBinding extends FollowGuestAdapter$Holder_ViewBinding {
  private ArrangeAdapter.InnerHolder target7;

  @UiThread
  public ArrangeAdapter$InnerHolder_ViewBinding(ArrangeAdapter.InnerHolder target7,
      View source) {
    // The base binding runs first, so the inherited holder fields are set before the two fields
    // added here.
    super(target7, source);
    this.target7 = target7;

    target7.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target7.vgGuestParent = Utils.findRequiredViewAsType(source, R.id.vg_guest_parent, "field 'vgGuestParent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ArrangeAdapter.InnerHolder target7 = this.target7;
    // A second unbind fails here instead of silently clearing nothing.
    if (target7 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target7 = null;

    target7.tvStartTime = null;
    target7.vgGuestParent = null;

    // The subclass fields are nulled before the base bindings are released.
    super.unbind();
  }
}
