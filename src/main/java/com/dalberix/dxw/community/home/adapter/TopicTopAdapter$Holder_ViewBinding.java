package com.dalberix.dxw.community.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of TopicTopAdapter.Holder by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class TopicTopAdapter$Holder_ViewBinding implements Unbinder {
  private TopicTopAdapter.Holder target;

  @UiThread
  public TopicTopAdapter$Holder_ViewBinding(TopicTopAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTopAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
