/*
 * Wires a CommonWrap's seven view fields to views under a source view, and clears them again.
 * ButterKnife.bind(this, view) in CommonWrap's constructor reaches this constructor, which
 * resolves each id under source and keeps the target. unbind later nulls the same seven fields and
 * drops the target reference, so the two run in that order and unbind runs only once.
 */
package com.dalberix.dxw.community.live.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CourseLiveActivity$CommonWrap_ViewBinding implements Unbinder {
  private CourseLiveActivity.CommonWrap target;

  @UiThread
  public CourseLiveActivity$CommonWrap_ViewBinding(CourseLiveActivity.CommonWrap target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming this description string if the id is
    // absent under source or the view is not a TextView, so the layout must hold every id listed
    // here.
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvOrignPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tvOrignPrice'", TextView.class);
    target.tvTrainTime = Utils.findRequiredViewAsType(source, R.id.tv_train_time, "field 'tvTrainTime'", TextView.class);
    target.vgSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_subscribe, "field 'vgSubscribe'", ViewGroup.class);
    target.tvCourseSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_course_subscribe, "field 'tvCourseSubscribe'", TextView.class);
    target.tvTrainDesc = Utils.findRequiredViewAsType(source, R.id.tv_train_desc, "field 'tvTrainDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLiveActivity.CommonWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoursePrice = null;
    target.tvPriceUnit = null;
    target.tvOrignPrice = null;
    target.tvTrainTime = null;
    target.vgSubscribe = null;
    target.tvCourseSubscribe = null;
    target.tvTrainDesc = null;
  }
}
