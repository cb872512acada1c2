/*
 * Binds FragmentHomeLive's refresh layout and RecyclerView from a given root view and clears them
 * on unbind. Each lookup is required and checked by type.
 */
package com.dalberix.dxw.main.fragment1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomeLive_ViewBinding implements Unbinder {
  private FragmentHomeLive target;

  @UiThread
  public FragmentHomeLive_ViewBinding(FragmentHomeLive target, View source) {
    this.target = target;

    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeLive target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slParent = null;
    target.rvContent = null;
  }
}
