/*
 * Connects GuestRewardDialog's annotated view fields to the views of its layout and clears them
 * again. Each id is required and type-checked under a root view, which is the decor view by
 * default.
 */
package com.dalberix.dxw.community.common.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GuestRewardDialog_ViewBinding implements Unbinder {
  private GuestRewardDialog target;

  @UiThread
  public GuestRewardDialog_ViewBinding(GuestRewardDialog target) {
    // The default root is the dialog window's decor view, which covers all content set on the
    // dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestRewardDialog_ViewBinding(GuestRewardDialog target, View source) {
    this.target = target;

    target.ivGuestIcon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'ivGuestIcon'", ImageView.class);
    target.ivGuestTag = Utils.findRequiredViewAsType(source, R.id.iv_guest_tag, "field 'ivGuestTag'", ImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    target.tvGuestIntro = Utils.findRequiredViewAsType(source, R.id.tv_guest_intro, "field 'tvGuestIntro'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // gv_reward must be a GridView in the layout, because the dialog sets an adapter on this
    // field.
    target.gvReward = Utils.findRequiredViewAsType(source, R.id.gv_reward, "field 'gvReward'", GridView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestRewardDialog target = this.target;
    // Unbinding twice throws. After the first unbind the dialog's fields are null, so touching
    // them then fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuestIcon = null;
    target.ivGuestTag = null;
    target.tvGuestName = null;
    target.tvGuestIntro = null;
    target.ivClose = null;
    target.gvReward = null;
    target.tvReward = null;
    target.tvAgreement = null;
  }
}
