/*
 * ButterKnife binding for FragmentZhuli: assigns tbLayout and vpPaper from the source view and
 * routes iv_back clicks to onBack. It keeps backView so unbind can detach that listener. Missing
 * views make the find calls throw, naming the field or method.
 */
package com.dalberix.dxw.lhb.zhuli.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentZhuli_ViewBinding implements Unbinder {
  private FragmentZhuli target;

  private View backView;

  @UiThread
  public FragmentZhuli_ViewBinding(FragmentZhuli target, View source) {
    this.target = target;

    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onBack runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZhuli target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLayout = null;
    target.vpPaper = null;

    // The listener captures target, so it is removed before backView is dropped; a second unbind
    // throws at the check above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
