/*
 * Connects the text input and send button fields of TopicCommentDialog to views in the given root
 * and disconnects them again. The constructor must run once the layout is inflated, and unbind may
 * run only once.
 */
package com.dalberix.dxw.community.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of TopicCommentDialog by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class TopicCommentDialog_ViewBinding implements Unbinder {
  private TopicCommentDialog target;

  @UiThread
  public TopicCommentDialog_ViewBinding(TopicCommentDialog target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentDialog target = this.target;
    // A second unbind throws instead of quietly nulling the fields again, so a repeated release
    // shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that the check above treats this binding as spent
    // from here on.
    this.target = null;

    target.etContent = null;
    target.tvSend = null;
  }
}
