/*
 * Attaches the name, description and count text views of a group header row to a
 * FupanAdapter.GroupHolder by resource id, and nulls them again on unbind. A missing id makes the
 * required lookup throw during construction. A second unbind call throws because the target is
 * already cleared.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * group item
 */public class FupanAdapter$GroupHolder_ViewBinding implements Unbinder {
  private FupanAdapter.GroupHolder target;

  @UiThread
  public FupanAdapter$GroupHolder_ViewBinding(FupanAdapter.GroupHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FupanAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvCount = null;
  }
}
