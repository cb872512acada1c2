/*
 * Connects a TopicTagAdapter Holder to its tv_topic_tag text view, which must be present as a
 * TextView, and unbind releases that field.
 */
package com.dalberix.dxw.community.publish.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TopicTagAdapter$Holder_ViewBinding implements Unbinder {
  private TopicTagAdapter.Holder target;

  @UiThread
  public TopicTagAdapter$Holder_ViewBinding(TopicTagAdapter.Holder target, View source) {
    this.target = target;

    target.tvTopicTag = Utils.findRequiredViewAsType(source, R.id.tv_topic_tag, "field 'tvTopicTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTagAdapter.Holder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicTag = null;
  }
}
