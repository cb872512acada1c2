/*
 * Connects FragmentCourseList's view fields to the views with matching ids in its layout and
 * clears them again on unbind. findRequiredViewAsType fails with an error naming the field when a
 * view is missing or has another type, so layout ids and field types must stay in step.
 */
package com.dalberix.dxw.course.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FragmentCourseList_ViewBinding implements Unbinder {
  /**
   * This is the bound fragment; unbind sets it to null to mark the bindings as cleared.
   */
  private FragmentCourseList target;

  @UiThread
  public FragmentCourseList_ViewBinding(FragmentCourseList target, View source) {
    this.target = target;

    // source is the root of the inflated layout, and each id is looked up under it.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.blHeader = Utils.findRequiredViewAsType(source, R.id.bl_header, "field 'blHeader'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", ListLinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCourseList target = this.target;
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the fragment no longer holds the views; any use of these fields
    // after this point sees null.
    target.ivBack = null;
    target.ivTopBg = null;
    target.blHeader = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.llCount = null;
    target.tvRight = null;
    target.tbLayout = null;
    target.vpPaper = null;
  }
}
