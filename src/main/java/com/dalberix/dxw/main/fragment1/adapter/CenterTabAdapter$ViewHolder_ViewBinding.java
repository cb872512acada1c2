/*
 * Assigns the icon, tag image and name views of CenterTabAdapter.ViewHolder from a row layout,
 * throwing if any id is missing or of the wrong type, and nulls them again on unbind. A second
 * unbind throws because target is already cleared.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CenterTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CenterTabAdapter.ViewHolder target;

  @UiThread
  public CenterTabAdapter$ViewHolder_ViewBinding(CenterTabAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_tab_image, "field 'iv'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTag'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released for any later call.
    this.target = null;

    target.iv = null;
    target.ivTag = null;
    target.tv = null;
  }
}
