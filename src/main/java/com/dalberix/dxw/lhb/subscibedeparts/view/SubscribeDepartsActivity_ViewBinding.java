/*
 * Connects SubscribeDepartsActivity to its layout. It assigns the tab layout and pager fields and
 * attaches debounced click listeners that call close and goSearch on the back and search views.
 * unbind undoes all of this and may run only once.
 */
package com.dalberix.dxw.lhb.subscibedeparts.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class SubscribeDepartsActivity_ViewBinding implements Unbinder {
  private SubscribeDepartsActivity target;

  private View backView;

  private View searchView;

  @UiThread
  public SubscribeDepartsActivity_ViewBinding(SubscribeDepartsActivity target) {
    // The single-argument form uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeDepartsActivity_ViewBinding(final SubscribeDepartsActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is missing or of the wrong type, so the
    // layout must contain all four views.
    target.tlTable = Utils.findRequiredViewAsType(source, R.id.tl_table, "field 'tlTable'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.sub_subscribe_back, "method 'close'");
    // The clicked views are kept so that unbind can detach their listeners later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_subscribe_search, "method 'goSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeDepartsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTable = null;
    target.vpContent = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
