/*
 * Binds FragmentOrderListParent's title, tab layout and pager fields and its back-arrow click from
 * an inflated view, and undoes all of it in unbind. The required-view lookups throw if an id is
 * missing or has the wrong type. A second unbind throws IllegalStateException because the first
 * one clears target.
 */
package com.dalberix.dxw.pay.order;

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

public class FragmentOrderListParent_ViewBinding implements Unbinder {
  private FragmentOrderListParent target;

  private View backView;

  @UiThread
  public FragmentOrderListParent_ViewBinding(final FragmentOrderListParent target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not call
    // onBack twice.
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
    FragmentOrderListParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlLayout = null;
    target.vpPaper = null;

    // The click listener is detached as well, so the view no longer references the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
