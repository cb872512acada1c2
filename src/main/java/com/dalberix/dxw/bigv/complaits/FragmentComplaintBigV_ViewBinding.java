/*
 * Binds FragmentComplaintBigV's views. The constructor looks up the tab layout and view pager by
 * id into the target's fields and attaches a debounced click to the back button that calls onBack.
 * unbind reverses this, nulling both fields and the click listener.
 */
package com.dalberix.dxw.bigv.complaits;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentComplaintBigV_ViewBinding implements Unbinder {
  private FragmentComplaintBigV target;

  private View backView;

  @UiThread
  public FragmentComplaintBigV_ViewBinding(final FragmentComplaintBigV target, View source) {
    this.target = target;

    View view;
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentComplaintBigV target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLayout = null;
    target.vpPaper = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
