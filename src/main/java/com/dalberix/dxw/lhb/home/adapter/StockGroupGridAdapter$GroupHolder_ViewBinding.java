/*
 * Binds a StockGroupGridAdapter.GroupHolder: the constructor fills tvName and tvDesc from the
 * required views tv_name and tv_desc of the source view, and unbind clears both fields after
 * checking that it has not run before.
 */
package com.dalberix.dxw.lhb.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockGroupGridAdapter$GroupHolder_ViewBinding implements Unbinder {
  private StockGroupGridAdapter.GroupHolder target;

  @UiThread
  public StockGroupGridAdapter$GroupHolder_ViewBinding(StockGroupGridAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockGroupGridAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
  }
}
