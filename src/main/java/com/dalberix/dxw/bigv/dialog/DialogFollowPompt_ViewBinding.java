/*
 * Connects the follow-prompt dialog's view fields to views in an inflated layout and later
 * disconnects them. The constructor looks up each of the ten ids in source and stores the result
 * in the matching field of the target. unbind sets every one of those fields back to null and
 * forgets the target, so it can succeed only once per binding.
 */
package com.dalberix.dxw.bigv.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogFollowPompt_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind fail.
   */
  private DialogFollowPompt target;

  @UiThread
  public DialogFollowPompt_ViewBinding(DialogFollowPompt target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view is not of the given type, so any layout lacking one of these ten views cannot be bound.
    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.ivVTag = Utils.findRequiredViewAsType(source, R.id.iv_v_tag, "field 'ivVTag'", ImageView.class);
    target.llAuthorTags = Utils.findRequiredViewAsType(source, R.id.ll_author_tags, "field 'llAuthorTags'", LinearLayout.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.tvFunsNum = Utils.findRequiredViewAsType(source, R.id.tv_funs_num, "field 'tvFunsNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvLikeDesc = Utils.findRequiredViewAsType(source, R.id.tv_like_desc, "field 'tvLikeDesc'", TextView.class);
    target.tvFollowBack = Utils.findRequiredViewAsType(source, R.id.tv_follow_back, "field 'tvFollowBack'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFollowPompt target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the dialog.
    this.target = null;

    // Nulling the fields drops the dialog's references to the old views.
    target.ivAuthorAvatar = null;
    target.tvAuthorName = null;
    target.ivVTag = null;
    target.llAuthorTags = null;
    target.tvContentNum = null;
    target.tvFunsNum = null;
    target.tvLikeNum = null;
    target.tvLikeDesc = null;
    target.tvFollowBack = null;
    target.tvBack = null;
  }
}
