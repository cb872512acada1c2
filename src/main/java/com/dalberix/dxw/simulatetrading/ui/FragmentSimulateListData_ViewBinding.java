/*
 * Binds the header layout and the RecyclerView of FragmentSimulateListData by id, and clears them
 * again. The constructor looks up each required view in source by id and type. unbind nulls those
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentSimulateListData_ViewBinding implements Unbinder {
  private FragmentSimulateListData target;

  @UiThread
  public FragmentSimulateListData_ViewBinding(FragmentSimulateListData target, View source) {
    this.target = target;

    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", ListLinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSimulateListData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHead = null;
    target.rvList = null;
  }
}
