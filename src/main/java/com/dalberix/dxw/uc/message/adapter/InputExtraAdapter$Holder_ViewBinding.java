/*
 * Binds the icon and name fields of an InputExtraAdapter.Holder to their views in one inflated row
 * by id, casting each to its field type, and nulls both fields on unbind.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class InputExtraAdapter$Holder_ViewBinding implements Unbinder {
  private InputExtraAdapter.Holder target;

  @UiThread
  public InputExtraAdapter$Holder_ViewBinding(InputExtraAdapter.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputExtraAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call has already cleared the held target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
