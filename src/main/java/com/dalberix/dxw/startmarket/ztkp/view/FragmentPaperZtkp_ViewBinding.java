package com.dalberix.dxw.startmarket.ztkp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentPaperZtkp_ViewBinding implements Unbinder {
  private FragmentPaperZtkp target;

  @UiThread
  public FragmentPaperZtkp_ViewBinding(FragmentPaperZtkp target, View source) {
    this.target = target;

    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPaperZtkp target = this.target;
    // A second unbind throws. target is cleared first, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slParent = null;
    target.tlLayout = null;
    target.vpPaper = null;
  }
}
