/*
 * Binds a FupanLhbAdapter.ContentHolder's name text, tag image and description text to the views
 * with matching ids inside the given row view, and nulls them again in unbind. The constructor
 * runs first, and unbind may then run only once.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FupanLhbAdapter$ContentHolder_ViewBinding implements Unbinder {
  private FupanLhbAdapter.ContentHolder target;

  @UiThread
  public FupanLhbAdapter$ContentHolder_ViewBinding(FupanLhbAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FupanLhbAdapter.ContentHolder target = this.target;
    // A second call finds the target already cleared and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivTag = null;
    target.tvDesc = null;
  }
}
