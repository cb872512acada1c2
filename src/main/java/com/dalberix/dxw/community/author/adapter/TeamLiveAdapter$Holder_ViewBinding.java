/*
 * Wires the eight view fields of TeamLiveAdapter.Holder to views found by id under a source view,
 * and clears them again on unbind. The constructor fills the fields. unbind then works once only,
 * because a second call finds the target already cleared and throws.
 */
package com.dalberix.dxw.community.author.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TeamLiveAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private TeamLiveAdapter.Holder target;

  @UiThread
  public TeamLiveAdapter$Holder_ViewBinding(TeamLiveAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is absent under source or
    // the view is not of the given class, and its message names the quoted field.
    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.vg_container, "field 'vgContainer'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLeftTag = Utils.findRequiredViewAsType(source, R.id.iv_left_tag, "field 'ivLeftTag'", ImageView.class);
    target.ivRightTag = Utils.findRequiredViewAsType(source, R.id.iv_right_tag, "field 'ivRightTag'", ImageView.class);
    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReserveState = Utils.findRequiredViewAsType(source, R.id.tv_reserve_state, "field 'tvReserveState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamLiveAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind call stops at the
    // null check above.
    this.target = null;

    target.vgContainer = null;
    target.ivCover = null;
    target.tvTime = null;
    target.ivLeftTag = null;
    target.ivRightTag = null;
    target.ivAuthorAvatar = null;
    target.tvTitle = null;
    target.tvReserveState = null;
  }
}
