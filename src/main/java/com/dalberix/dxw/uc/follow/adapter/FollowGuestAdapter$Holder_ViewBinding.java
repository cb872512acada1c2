/*
 * Fills the fourteen view fields of FollowGuestAdapter.Holder from an inflated row and clears them
 * in unbind. It is reached when the Holder constructor calls ButterKnife.bind(this, convertView).
 * The row layout must contain every id looked up here, or construction throws
 * IllegalStateException naming the missing field.
 */
package com.dalberix.dxw.uc.follow.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FollowGuestAdapter$Holder_ViewBinding implements Unbinder {
  private FollowGuestAdapter.Holder target;

  @UiThread
  public FollowGuestAdapter$Holder_ViewBinding(FollowGuestAdapter.Holder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    target.llAuthorTags = Utils.findRequiredViewAsType(source, R.id.ll_author_tags, "field 'llAuthorTags'", LinearLayout.class);
    target.tvFollowDesc = Utils.findRequiredViewAsType(source, R.id.tv_follow_desc, "field 'tvFollowDesc'", TextView.class);
    // The id is tv_guset_intro while the field is tvGuestIntro; the id string must keep matching
    // the R.id entry, whatever the field is called.
    target.tvGuestIntro = Utils.findRequiredViewAsType(source, R.id.tv_guset_intro, "field 'tvGuestIntro'", TextView.class);
    // vgFollow and vgBlock are checked only as ViewGroup, so any container type in the layout
    // passes.
    target.vgFollow = Utils.findRequiredViewAsType(source, R.id.vg_follow, "field 'vgFollow'", ViewGroup.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.vgBlock = Utils.findRequiredViewAsType(source, R.id.vg_block, "field 'vgBlock'", ViewGroup.class);
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", TextView.class);
    target.tvUnBlock = Utils.findRequiredViewAsType(source, R.id.tv_unblock, "field 'tvUnBlock'", TextView.class);
    // findRequiredView has no type check because vBottomLine is a plain View.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowGuestAdapter.Holder target = this.target;
    // The double-unbind guard works like the fragment binding: a second call finds target null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer refers to these views after unbind.
    target.ivAvatar = null;
    target.ivTag = null;
    target.ivIcon = null;
    target.tvGuestName = null;
    target.llAuthorTags = null;
    target.tvFollowDesc = null;
    target.tvGuestIntro = null;
    target.vgFollow = null;
    target.tvFollow = null;
    target.tvChat = null;
    target.vgBlock = null;
    target.tvBlock = null;
    target.tvUnBlock = null;
    target.vBottomLine = null;
  }
}
