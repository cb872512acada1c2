/*
 * Connects the four view fields of FragmentYidongStock to views found by id under the given root
 * view, failing at once if a required view is missing or has the wrong type. unbind sets those
 * fields back to null.
 */
package com.dalberix.dxw.stockclassify.yidong.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentYidongStock_ViewBinding implements Unbinder {
  private FragmentYidongStock target;

  @UiThread
  public FragmentYidongStock_ViewBinding(FragmentYidongStock target, View source) {
    this.target = target;

    target.vgTab = Utils.findRequiredViewAsType(source, R.id.vg_tab, "field 'vgTab'", ViewGroup.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", ListLinearLayout.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentYidongStock target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTab = null;
    target.llTabs = null;
    target.slParent = null;
    target.rvList = null;
  }
}
