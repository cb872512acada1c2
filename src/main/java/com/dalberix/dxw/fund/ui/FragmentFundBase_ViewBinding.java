/*
 * Binds FragmentFundBase's title, right-hand title, header container, TabLayout and ViewPager from
 * the fragment's root view. It routes back-button clicks to onBack, and on unbind it clears those
 * fields and the listener.
 */
package com.dalberix.dxw.fund.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentFundBase_ViewBinding implements Unbinder {
  private FragmentFundBase target;

  private View backView;

  @UiThread
  public FragmentFundBase_ViewBinding(final FragmentFundBase target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.vgTopHeader = Utils.findRequiredViewAsType(source, R.id.vg_top_header, "field 'vgTopHeader'", FrameLayout.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    // The description names the method instead of a field, so a missing iv_back view is reported
    // as a binding for onBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundBase target = this.target;
    // Unbinding a second time throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.vgTopHeader = null;
    target.tbLayout = null;
    target.vpPaper = null;

    // backView is kept only so the listener can be removed here. That drops the listener's
    // reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
