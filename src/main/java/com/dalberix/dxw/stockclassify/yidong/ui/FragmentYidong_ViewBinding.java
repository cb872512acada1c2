/*
 * Binds the views of a FragmentYidong layout into the fragment's fields and routes taps on the
 * back view to onBack, then undoes both in unbind. The constructor looks up each view by id in
 * source and stores it on the target. A missing view or one of the wrong type fails the lookup at
 * once. unbind clears the target reference before anything else, so it works once and a second
 * call throws.
 */
package com.dalberix.dxw.stockclassify.yidong.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentYidong_ViewBinding implements Unbinder {
  private FragmentYidong target;

  /**
   * Kept so unbind can remove the click listener from the back view after the target is gone.
   */
  private View viewBack;

  @UiThread
  public FragmentYidong_ViewBinding(final FragmentYidong target, View source) {
    this.target = target;

    View view;
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.ivTeach = Utils.findRequiredViewAsType(source, R.id.iv_teach, "field 'ivTeach'", ImageView.class);
    target.ivScreenShot = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot, "field 'ivScreenShot'", ImageView.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentYidong target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.ivTeach = null;
    target.ivScreenShot = null;
    target.tbLayout = null;
    target.vpPaper = null;

    // Detaching the listener drops its reference to the fragment, which the anonymous listener
    // captured as target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
