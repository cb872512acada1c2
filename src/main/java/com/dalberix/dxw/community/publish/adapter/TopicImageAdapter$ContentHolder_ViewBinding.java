/*
 * Connects a ContentHolder to the image views in its item view and releases them again. The
 * constructor looks up iv_photo and iv_photo_del by id and fails if either is missing or not an
 * ImageView, and unbind nulls both fields.
 */
package com.dalberix.dxw.community.publish.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TopicImageAdapter$ContentHolder_ViewBinding implements Unbinder {
  private TopicImageAdapter.ContentHolder target;

  @UiThread
  public TopicImageAdapter$ContentHolder_ViewBinding(TopicImageAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivPhotoDel = Utils.findRequiredViewAsType(source, R.id.iv_photo_del, "field 'ivPhotoDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicImageAdapter.ContentHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivPhotoDel = null;
  }
}
