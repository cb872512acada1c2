/*
 * Fills a CommentHeaderHolder's three view fields from its item layout and empties them on unbind.
 * The count label and the head group are looked up with a type cast, and the divider line as a
 * plain View; a missing id makes the lookup throw rather than leave a field null.
 */
package com.dalberix.dxw.community.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TopicDetailAdapter$CommentHeaderHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.CommentHeaderHolder target;

  @UiThread
  public TopicDetailAdapter$CommentHeaderHolder_ViewBinding(TopicDetailAdapter.CommentHeaderHolder target,
      View source) {
    this.target = target;

    target.vgCommentHead = Utils.findRequiredViewAsType(source, R.id.vg_comment_head, "field 'vgCommentHead'", ViewGroup.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.vCommentLine = Utils.findRequiredView(source, R.id.v_comment_line, "field 'vCommentLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.CommentHeaderHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgCommentHead = null;
    target.tvCommentCount = null;
    target.vCommentLine = null;
  }
}
