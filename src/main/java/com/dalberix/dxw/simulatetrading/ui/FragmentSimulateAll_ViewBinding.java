/*
 * Fills the four view fields of a FragmentSimulateAll from its root view and later clears them.
 * The constructor looks up each id as a required view of the field's type and fails if one is
 * missing or of the wrong type. unbind nulls those fields and the stored target.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentSimulateAll_ViewBinding implements Unbinder {
  private FragmentSimulateAll target;

  @UiThread
  public FragmentSimulateAll_ViewBinding(FragmentSimulateAll target, View source) {
    this.target = target;

    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSimulateAll target = this.target;
    // The target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.ivBack = null;
    target.tbLayout = null;
    target.vpPaper = null;
  }
}
