/*
 * Fills the six view fields of RecomendFollowAdaper.Holder from a row view and clears them in
 * unbind. It is reached when the Holder constructor calls ButterKnife.bind. The row layout must
 * contain all six ids, or construction throws IllegalStateException naming the missing field.
 */
package com.dalberix.dxw.uc.follow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RecomendFollowAdaper$Holder_ViewBinding implements Unbinder {
  private RecomendFollowAdaper.Holder target;

  @UiThread
  public RecomendFollowAdaper$Holder_ViewBinding(RecomendFollowAdaper.Holder target, View source) {
    this.target = target;

    // Each lookup checks the view type as well as the id, so a layout view of another class fails
    // here rather than at a later cast.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    target.llAuthorTags = Utils.findRequiredViewAsType(source, R.id.ll_author_tags, "field 'llAuthorTags'", LinearLayout.class);
    target.tvFollowDesc = Utils.findRequiredViewAsType(source, R.id.tv_follow_desc, "field 'tvFollowDesc'", TextView.class);
    // The id is tv_guset_intro while the field is tvGuestIntro; the id string must keep matching
    // R.id.
    target.tvGuestIntro = Utils.findRequiredViewAsType(source, R.id.tv_guset_intro, "field 'tvGuestIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomendFollowAdaper.Holder target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.ivAvatar = null;
    target.ivTag = null;
    target.tvGuestName = null;
    target.llAuthorTags = null;
    target.tvFollowDesc = null;
    target.tvGuestIntro = null;
  }
}
