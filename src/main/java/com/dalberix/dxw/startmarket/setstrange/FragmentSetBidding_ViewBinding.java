/*
 * Butter Knife binder for the fragment: the constructor looks up the four required views in source
 * and assigns them to its fields, and unbind clears those fields again.
 */
package com.dalberix.dxw.startmarket.setstrange;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentSetBidding_ViewBinding implements Unbinder {
  private FragmentSetBidding target;

  @UiThread
  public FragmentSetBidding_ViewBinding(FragmentSetBidding target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or of
    // another view type.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSetBidding target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each bound field is set to null so the views can
    // be released.
    this.target = null;

    target.vpContent = null;
    target.tlTabs = null;
    target.tvCustom = null;
    target.tvTeach = null;
  }
}
