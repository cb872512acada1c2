/*
 * Looks up the four views of TeamMemberAdapter.Holder by id under a source view and stores them in
 * its fields. unbind nulls them and succeeds only once.
 */
package com.dalberix.dxw.community.author.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TeamMemberAdapter$Holder_ViewBinding implements Unbinder {
  private TeamMemberAdapter.Holder target;

  @UiThread
  public TeamMemberAdapter$Holder_ViewBinding(TeamMemberAdapter.Holder target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type, naming the field in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the null check and throw.
    this.target = null;

    target.ivAvatar = null;
    target.ivLiving = null;
    target.tvName = null;
    target.tvIntro = null;
  }
}
