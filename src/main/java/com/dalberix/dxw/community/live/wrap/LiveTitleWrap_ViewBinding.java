/*
 * Binds the title bar views of a LiveTitleWrap from `source` and later clears them. The
 * constructor stores each looked-up view on the target. unbind() nulls the same fields and drops
 * the target, so each binding can be released once.
 */
package com.dalberix.dxw.community.live.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LiveTitleWrap_ViewBinding implements Unbinder {
  private LiveTitleWrap target;

  @UiThread
  public LiveTitleWrap_ViewBinding(LiveTitleWrap target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Shares the tv_title id with the popup binding, but it is looked up here in the title bar
    // layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.vgAuthorInfo = Utils.findRequiredViewAsType(source, R.id.vg_author_info, "field 'vgAuthorInfo'", ViewGroup.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivVTag = Utils.findRequiredViewAsType(source, R.id.iv_v_tag, "field 'ivVTag'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing the field first makes a repeated unbind() throw
    // instead of nulling views twice.
    LiveTitleWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target no longer references any view from the title bar layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivArrow = null;
    target.ivShare = null;
    target.vgAuthorInfo = null;
    target.ivAvatar = null;
    target.ivVTag = null;
    target.tvName = null;
    target.tvFollow = null;
    target.tvViewNum = null;
    target.tvCount = null;
  }
}
