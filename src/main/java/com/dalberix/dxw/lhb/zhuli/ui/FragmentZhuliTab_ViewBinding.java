/*
 * ButterKnife binding that assigns slParent and rvContent from the source view;
 * findRequiredViewAsType throws if either view is missing or of another type.
 */
package com.dalberix.dxw.lhb.zhuli.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentZhuliTab_ViewBinding implements Unbinder {
  private FragmentZhuliTab target;

  @UiThread
  public FragmentZhuliTab_ViewBinding(FragmentZhuliTab target, View source) {
    this.target = target;

    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZhuliTab target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slParent = null;
    target.rvContent = null;
  }
}
