package com.dalberix.dxw.fund.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the floating header, refresh layout and list. All three ids are required in the content
 * layout.
 */
public class FragmentFundDetailTab_ViewBinding implements Unbinder {
  private FragmentFundDetailTab target;

  @UiThread
  public FragmentFundDetailTab_ViewBinding(FragmentFundDetailTab target, View source) {
    this.target = target;

    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundDetailTab target = this.target;
    // Unbinding works once; a second call throws. Afterwards the three fields are null, so nothing
    // may touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgFloatHeader = null;
    target.slParent = null;
    target.rvContent = null;
  }
}
