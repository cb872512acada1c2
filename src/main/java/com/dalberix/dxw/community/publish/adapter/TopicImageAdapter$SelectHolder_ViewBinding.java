/*
 * Connects a SelectHolder to the iv_photo_select image in its item view, which must exist as an
 * ImageView, and unbind later nulls that field.
 */
package com.dalberix.dxw.community.publish.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TopicImageAdapter$SelectHolder_ViewBinding implements Unbinder {
  private TopicImageAdapter.SelectHolder target;

  @UiThread
  public TopicImageAdapter$SelectHolder_ViewBinding(TopicImageAdapter.SelectHolder target,
      View source) {
    this.target = target;

    target.ivPhotoSelect = Utils.findRequiredViewAsType(source, R.id.iv_photo_select, "field 'ivPhotoSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicImageAdapter.SelectHolder target = this.target;
    // After the first unbind, target is null, so any further call fails with this exception rather
    // than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhotoSelect = null;
  }
}
