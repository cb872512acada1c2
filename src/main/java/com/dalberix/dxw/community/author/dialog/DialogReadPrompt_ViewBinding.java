/*
 * Wires DialogReadPrompt to its layout: six display fields are looked up and cast, and the close
 * icon's click is routed to onClose. The close view is kept in its own field because it has no
 * field on the target, yet unbind still needs it to remove the listener.
 */
package com.dalberix.dxw.community.author.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of DialogReadPrompt by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class DialogReadPrompt_ViewBinding implements Unbinder {
  private DialogReadPrompt target;

  private View viewIvClose;

  @UiThread
  public DialogReadPrompt_ViewBinding(final DialogReadPrompt target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewIvClose = view;
    // DebouncingOnClickListener ignores clicks that follow the first in quick succession, so a
    // fast double tap calls onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReadPrompt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvView = null;

    // Removing the listener drops the close view's reference, through the listener, to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
