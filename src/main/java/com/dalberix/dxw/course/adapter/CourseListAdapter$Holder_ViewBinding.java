/*
 * Connects each view field of CourseListAdapter.Holder to its view in an inflated row and later
 * clears those fields. The constructor looks up every id under source through ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is absent or of another type, so the row
 * layout must contain all seventeen ids. unbind drops the view references, and it may run only
 * once per binding object.
 */
package com.dalberix.dxw.course.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CourseListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private CourseListAdapter.Holder target;

  /**
   * Must run on the UI thread. source is the row root that is searched, and each quoted field name
   * only goes into the error message when a lookup fails.
   */
  @UiThread
  public CourseListAdapter$Holder_ViewBinding(CourseListAdapter.Holder target, View source) {
    this.target = target;

    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.vgCourseHot = Utils.findRequiredViewAsType(source, R.id.vg_course_hot, "field 'vgCourseHot'", ViewGroup.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vfUser = Utils.findRequiredViewAsType(source, R.id.vf_users, "field 'vfUser'", ViewFlipper.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tvPriceTips'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.vgNumber = Utils.findRequiredViewAsType(source, R.id.vg_number, "field 'vgNumber'", ViewGroup.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  /**
   * Subclass overrides have to call super, per CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseListAdapter.Holder target = this.target;
    // A second unbind call fails here, because the field was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields, so that any later call hits the check
    // above.
    this.target = null;

    // After this point the holder's view fields are null, and touching them throws
    // NullPointerException.
    target.ivCoursePic = null;
    target.tvCourseNum = null;
    target.vgCourseHot = null;
    target.ivHot = null;
    target.tvHot = null;
    target.tvName = null;
    target.vfUser = null;
    target.ivTag = null;
    target.tvTag = null;
    target.tvPriceType = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvOrigin = null;
    target.tvPriceTips = null;
    target.tvSubscribe = null;
    target.vgNumber = null;
    target.tvNumber = null;
  }
}
