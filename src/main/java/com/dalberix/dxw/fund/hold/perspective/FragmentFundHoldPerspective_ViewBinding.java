/*
 * Binds the title, tab layout and pager of FragmentFundHoldPerspective to its fields, and wires
 * the back icon to onBack. It uses a debouncing click listener, which drops rapid repeated taps.
 * unbind clears the fields, detaches that listener and can run only once; a second call throws
 * IllegalStateException.
 */
package com.dalberix.dxw.fund.hold.perspective;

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

public class FragmentFundHoldPerspective_ViewBinding implements Unbinder {
  private FragmentFundHoldPerspective target;

  private View backView;

  @UiThread
  public FragmentFundHoldPerspective_ViewBinding(final FragmentFundHoldPerspective target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    // The back view is kept in a field only so that unbind can remove its listener later.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundHoldPerspective target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlLayout = null;
    target.vpPaper = null;

    // Removing the listener stops the back view from keeping the fragment reachable after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
