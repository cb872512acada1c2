/*
 * Wires the seven view fields of TopicTeachAdapter.TopicTeachHolder to the views of a row, and
 * clears them again. The constructor looks up each field by ID in the source view and casts it to
 * the field's declared type. unbind nulls every field and drops the stored target.
 */
package com.dalberix.dxw.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TopicTeachAdapter$TopicTeachHolder_ViewBinding implements Unbinder {
  private TopicTeachAdapter.TopicTeachHolder target;

  @UiThread
  public TopicTeachAdapter$TopicTeachHolder_ViewBinding(
      TopicTeachAdapter.TopicTeachHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent or the view has another
    // type, so the row layout must contain all seven IDs.
    target.tvTtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtitle'", TextView.class);
    target.vgAuthorInfo = Utils.findRequiredViewAsType(source, R.id.vg_author_info, "field 'vgAuthorInfo'", ViewGroup.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvLearnText = Utils.findRequiredViewAsType(source, R.id.tv_learn_text, "field 'tvLearnText'", TextView.class);
    target.ivFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivFloat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTeachAdapter.TopicTeachHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtitle = null;
    target.vgAuthorInfo = null;
    target.ivAvatar = null;
    target.tvAuthorName = null;
    target.tvRead = null;
    target.tvLearnText = null;
    target.ivFloat = null;
  }
}
