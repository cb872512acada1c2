/*
 * Connects FragmentGroupSetting to its layout. The constructor finds seven required views by id,
 * assigns them to the fragment's fields, and hooks the iv_back and vg_add views to onBack and
 * onAddGroup. unbind may run only once; it nulls those fields, detaches both click listeners and
 * drops its own references.
 */
package com.dalberix.dxw.uc.zixuan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentGroupSetting_ViewBinding implements Unbinder {
  private FragmentGroupSetting target;

  /**
   * Kept only so unbind can remove the click listener the constructor set on this view.
   */
  private View viewBack;

  private View viewAdd;

  @UiThread
  public FragmentGroupSetting_ViewBinding(final FragmentGroupSetting target, View source) {
    this.target = target;

    View view;
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.vgSelfTitle = Utils.findRequiredViewAsType(source, R.id.vg_self_title, "field 'vgSelfTitle'", ViewGroup.class);
    target.tvSelfTitle = Utils.findRequiredViewAsType(source, R.id.tv_self_title, "field 'tvSelfTitle'", TextView.class);
    target.tvSelfTips = Utils.findRequiredViewAsType(source, R.id.tv_self_tips, "field 'tvSelfTips'", TextView.class);
    target.rvSelf = Utils.findRequiredViewAsType(source, R.id.rv_self, "field 'rvSelf'", RecyclerView.class);
    target.vgSystemTitle = Utils.findRequiredViewAsType(source, R.id.vg_system_title, "field 'vgSystemTitle'", ViewGroup.class);
    target.rvSystem = Utils.findRequiredViewAsType(source, R.id.rv_system, "field 'rvSystem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    // findRequiredView throws if the id is missing from source, naming the bound method in its
    // message. doClick forwards the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_add, "method 'onAddGroup'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGroupSetting target = this.target;
    // A second unbind finds target already null and fails here instead of clearing listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.vgSelfTitle = null;
    target.tvSelfTitle = null;
    target.tvSelfTips = null;
    target.rvSelf = null;
    target.vgSystemTitle = null;
    target.rvSystem = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
