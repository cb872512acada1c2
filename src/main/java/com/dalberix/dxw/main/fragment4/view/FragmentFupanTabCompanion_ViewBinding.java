/*
 * Attaches and detaches the fragment's three layout views. The constructor looks up the refresh
 * layout, the content list and the float container by id in the inflated source, and each lookup
 * fails if the view is absent or of the wrong type. unbind clears all three fields and may run
 * only once.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentFupanTabCompanion_ViewBinding implements Unbinder {
  private FragmentFupanTabCompanion target;

  @UiThread
  public FragmentFupanTabCompanion_ViewBinding(FragmentFupanTabCompanion target, View source) {
    this.target = target;

    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.vgFloatContainer = Utils.findRequiredViewAsType(source, R.id.vg_float_container, "field 'vgFloatContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFupanTabCompanion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the check above and throw.
    this.target = null;

    target.slParent = null;
    target.rvContent = null;
    target.vgFloatContainer = null;
  }
}
