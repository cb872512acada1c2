/*
 * Binds the three view fields of FragmentPaperZixuanEvent from a root view by id, failing with a
 * message naming the field when a view is missing or of the wrong type, and clears them again in
 * unbind.
 */
package com.dalberix.dxw.stock.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class FragmentPaperZixuanEvent_ViewBinding implements Unbinder {
  private FragmentPaperZixuanEvent target;

  @UiThread
  public FragmentPaperZixuanEvent_ViewBinding(FragmentPaperZixuanEvent target, View source) {
    this.target = target;

    target.tlBar = Utils.findRequiredViewAsType(source, R.id.title_bar_zixuan_event, "field 'tlBar'", TitleBarLayout.class);
    target.tlEventFilter = Utils.findRequiredViewAsType(source, R.id.tl_event_filter, "field 'tlEventFilter'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPaperZixuanEvent target = this.target;
    // A second unbind throws, since the target reference is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBar = null;
    target.tlEventFilter = null;
    target.vpPaper = null;
  }
}
