/*
 * Binds the views of an ImageSelectAdapter.Holder with Butter Knife. The constructor finds each
 * required view by id in the row's root view and stores it, cast to its type, in the matching
 * holder field, and unbind() clears those fields.
 */
package com.dalberix.dxw.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ImageSelectAdapter$Holder_ViewBinding implements Unbinder {
  private ImageSelectAdapter.Holder target;

  @UiThread
  public ImageSelectAdapter$Holder_ViewBinding(ImageSelectAdapter.Holder target, View source) {
    this.target = target;

    target.vgImage = Utils.findRequiredViewAsType(source, R.id.vg_image, "field 'vgImage'", ViewGroup.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectAdapter.Holder target = this.target;
    // The first unbind() sets target to null, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgImage = null;
    target.ivImage = null;
    target.ivClear = null;
    target.ivSelect = null;
  }
}
