/*
 * Looks up the name and description text views of a FupanLhbAdapter.GroupHolder inside its row
 * view and stores them on the holder; unbind later nulls both fields and forgets the holder.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FupanLhbAdapter$GroupHolder_ViewBinding implements Unbinder {
  private FupanLhbAdapter.GroupHolder target;

  @UiThread
  public FupanLhbAdapter$GroupHolder_ViewBinding(FupanLhbAdapter.GroupHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks that id or the view has another
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FupanLhbAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
  }
}
