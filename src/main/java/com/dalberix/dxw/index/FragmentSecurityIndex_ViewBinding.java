/*
 * Binds FragmentSecurityIndex's two view fields to views found by id under the given root, and
 * clears them on unbind. findRequiredViewAsType fails when an id is missing or has the wrong type.
 */
package com.dalberix.dxw.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSecurityIndex_ViewBinding implements Unbinder {
  private FragmentSecurityIndex target;

  @UiThread
  public FragmentSecurityIndex_ViewBinding(FragmentSecurityIndex target, View source) {
    this.target = target;

    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rvIndex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSecurityIndex target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call find null and throw IllegalStateException.
    this.target = null;

    target.slParent = null;
    target.rvIndex = null;
  }
}
