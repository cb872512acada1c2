/*
 * Connects the bond list fragment's tab layout and view pager fields to views by id under the root
 * view; unbind clears both fields and the target, and calling it twice throws.
 */
package com.dalberix.dxw.bonds;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentBonds_ViewBinding implements Unbinder {
  private FragmentBonds target;

  @UiThread
  public FragmentBonds_ViewBinding(FragmentBonds target, View source) {
    this.target = target;

    // Both views are required, so binding fails on a layout missing either id instead of leaving
    // nulls for getTabLayout and getViewPaper to return.
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBonds target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLayout = null;
    target.vpPaper = null;
  }
}
