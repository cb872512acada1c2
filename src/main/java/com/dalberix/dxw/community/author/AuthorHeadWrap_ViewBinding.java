/*
 * Connects the seven view fields of AuthorHeadWrap to views inside its inflated header, and clears
 * them again. The constructor finds each view by ID in the source view and casts it to the field's
 * declared type. unbind sets every field and the stored target to null.
 */
package com.dalberix.dxw.community.author;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AuthorHeadWrap_ViewBinding implements Unbinder {
  private AuthorHeadWrap target;

  @UiThread
  public AuthorHeadWrap_ViewBinding(AuthorHeadWrap target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, when the ID is missing or the view has the wrong
    // type, so layout_author_team_header must hold all seven IDs.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.tvMemberDesc = Utils.findRequiredViewAsType(source, R.id.tv_member_desc, "field 'tvMemberDesc'", TextView.class);
    target.tvMemberFollow = Utils.findRequiredViewAsType(source, R.id.tv_member_follow, "field 'tvMemberFollow'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorHeadWrap target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvMemberTitle = null;
    target.tvMemberDesc = null;
    target.tvMemberFollow = null;
    target.tvIntro = null;
    target.rvMembers = null;
    target.rvLive = null;
  }
}
