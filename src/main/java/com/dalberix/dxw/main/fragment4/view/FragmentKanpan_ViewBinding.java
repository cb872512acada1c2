/*
 * Binds the title group, tab layout and pager of a FragmentKanpan and wires its search icon, then
 * releases them on unbind. The constructor stores each view in the target by resource id with type
 * checks and adds a debounced listener that calls onSearch. unbind clears the target, nulls the
 * three fields and detaches the listener; it throws if called twice.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentKanpan_ViewBinding implements Unbinder {
  private FragmentKanpan target;

  /**
   * Stored only so unbind can remove its listener.
   */
  private View viewSearch;

  @UiThread
  public FragmentKanpan_ViewBinding(final FragmentKanpan target, View source) {
    this.target = target;

    View view;
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onSearch takes no arguments, so the clicked view is not passed on.
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKanpan target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.tlLayout = null;
    target.vpPaper = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
