/*
 * Connects a CommentBottomHolder to the views inside its item layout and later disconnects them.
 * The constructor looks up each required view by id and stores it, cast to its type, in the
 * holder's fields; unbind sets those fields back to null.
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

public class TopicDetailAdapter$CommentBottomHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.CommentBottomHolder target;

  @UiThread
  public TopicDetailAdapter$CommentBottomHolder_ViewBinding(TopicDetailAdapter.CommentBottomHolder target,
      View source) {
    this.target = target;

    target.vgSusbcribeJifen = Utils.findRequiredViewAsType(source, R.id.vg_subscribe_jifen, "field 'vgSusbcribeJifen'", ViewGroup.class);
    target.tvSubscribeTextJifen = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_text_jifen, "field 'tvSubscribeTextJifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.CommentBottomHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgSusbcribeJifen = null;
    target.tvSubscribeTextJifen = null;
  }
}
