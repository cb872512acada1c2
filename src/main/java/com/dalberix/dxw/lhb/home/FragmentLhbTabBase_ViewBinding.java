/*
 * ButterKnife binding for FragmentLhbTabBase: the constructor looks up the three required views by
 * id and assigns them to the fragment's fields. unbind nulls those fields and forgets the target,
 * so a second call throws IllegalStateException.
 */
package com.dalberix.dxw.lhb.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentLhbTabBase_ViewBinding implements Unbinder {
  private FragmentLhbTabBase target;

  @UiThread
  public FragmentLhbTabBase_ViewBinding(FragmentLhbTabBase target, View source) {
    this.target = target;

    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", FrameLayout.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLhbTabBase target = this.target;
    // The target is cleared first, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgFloatHeader = null;
    target.slParent = null;
    target.rvContent = null;
  }
}
