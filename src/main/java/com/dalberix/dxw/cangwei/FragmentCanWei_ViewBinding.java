/*
 * Binds a FragmentCanWei's views to its fields from the given root view and routes taps on the
 * search group to onSearch, then undoes both in unbind. The constructor needs a root view that
 * already holds every looked-up id; unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.dalberix.dxw.cangwei;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentCanWei_ViewBinding implements Unbinder {
  private FragmentCanWei target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View searchView;

  @UiThread
  public FragmentCanWei_ViewBinding(FragmentCanWei target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.vg_search, "method 'onSearch'");
    searchView = view;
    // The debouncing listener drops further taps that arrive right after one it has passed on, so
    // onSearch is not fired in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCanWei target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tbLayout = null;
    target.vpPaper = null;

    // Detaching the listener drops the anonymous class's hold on the fragment, which it captured
    // as target.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
