/*
 * Finds the six video views of a BaseVideoHolder in the source view by id and stores them in its
 * fields. unbind clears them along with the stored holder, and a second unbind throws
 * IllegalStateException.
 */
package com.dalberix.dxw.community.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BaseVideoHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private BaseVideoHolder videoHolder;

  @UiThread
  public BaseVideoHolder_ViewBinding(BaseVideoHolder videoHolder, View source) {
    this.videoHolder = videoHolder;

    // Throws when an id is missing or the view has another class, so every layout bound this way
    // needs all six views.
    videoHolder.vgVideoContainer = Utils.findRequiredViewAsType(source, R.id.vg_video_container, "field 'vgVideoContainer'", ViewGroup.class);
    videoHolder.vgCover = Utils.findRequiredViewAsType(source, R.id.vg_cover, "field 'vgCover'", ViewGroup.class);
    videoHolder.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    videoHolder.ivVideoTag = Utils.findRequiredViewAsType(source, R.id.iv_video_tag, "field 'ivVideoTag'", ImageView.class);
    videoHolder.tvVideoIntro = Utils.findRequiredViewAsType(source, R.id.tv_video_intro, "field 'tvVideoIntro'", TextView.class);
    videoHolder.tvVideoDuratioin = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuratioin'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one; BaseTopicHolder_ViewBinding does so after
   * clearing its own fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseVideoHolder target = videoHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    videoHolder = null;

    target.vgVideoContainer = null;
    target.vgCover = null;
    target.ivCover = null;
    target.ivVideoTag = null;
    target.tvVideoIntro = null;
    target.tvVideoDuratioin = null;
  }
}
