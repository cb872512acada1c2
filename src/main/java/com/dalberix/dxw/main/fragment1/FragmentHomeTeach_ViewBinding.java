/*
 * Resolves the fragment's refresh layout, list and floating header container by id in source and
 * casts each to its declared type, so a missing view or wrong type fails during binding rather
 * than later at use. unbind clears the target first, so a second call throws, and then nulls every
 * field.
 */
package com.dalberix.dxw.main.fragment1;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomeTeach_ViewBinding implements Unbinder {
  private FragmentHomeTeach target;

  @UiThread
  public FragmentHomeTeach_ViewBinding(FragmentHomeTeach target, View source) {
    this.target = target;

    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeTeach target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slParent = null;
    target.rvContent = null;
    target.vgFloatHeader = null;
  }
}
