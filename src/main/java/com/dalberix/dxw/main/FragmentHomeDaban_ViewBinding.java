/*
 * Links the title group, tab layout and pager fields of FragmentHomeDaban to views in the given
 * root, and wires the search icon to onSearch. Each lookup fails with an exception naming the
 * field if the id is missing. unbind reverses this once: it clears target so that a repeated call
 * throws, nulls the fields, and detaches the search listener.
 */
package com.dalberix.dxw.main;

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

public class FragmentHomeDaban_ViewBinding implements Unbinder {
  private FragmentHomeDaban target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View searchView;

  @UiThread
  public FragmentHomeDaban_ViewBinding(final FragmentHomeDaban target, View source) {
    this.target = target;

    View view;
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearch'");
    searchView = view;
    // Debounced, so a tap arriving before the previous one is processed is ignored rather than
    // opening search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeDaban target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.tlLayout = null;
    target.vpPaper = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
