/*
 * Connects each view field of CourseListNewAdapter.Holder to its view in an inflated row and later
 * clears those fields. The constructor searches source with ButterKnife's
 * Utils.findRequiredViewAsType, which throws when an id is missing or its view has another type,
 * so the row layout must hold all fourteen ids. unbind nulls every field, and it can run only
 * once.
 */
package com.dalberix.dxw.course.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CourseListNewAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  private CourseListNewAdapter.Holder target;

  /**
   * Must run on the UI thread. Each quoted field name appears only in the exception thrown when
   * that view cannot be found or cast.
   */
  @UiThread
  public CourseListNewAdapter$Holder_ViewBinding(CourseListNewAdapter.Holder target, View source) {
    this.target = target;

    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
    target.ivTagLeft = Utils.findRequiredViewAsType(source, R.id.iv_tag_left, "field 'ivTagLeft'", ImageView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.llCourseTags = Utils.findRequiredViewAsType(source, R.id.ll_course_tags, "field 'llCourseTags'", LinearLayout.class);
    target.vgTrain = Utils.findRequiredViewAsType(source, R.id.vg_train, "field 'vgTrain'", ViewGroup.class);
    target.tvTrainDesc = Utils.findRequiredViewAsType(source, R.id.tv_train_desc, "field 'tvTrainDesc'", TextView.class);
    target.tvTrainTime = Utils.findRequiredViewAsType(source, R.id.tv_train_time, "field 'tvTrainTime'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    // The layout id tv_price_origin is bound to the field spelled tvPriceOrign; renaming either
    // one means changing both this line and the line that clears it.
    target.tvPriceOrign = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tvPriceOrign'", TextView.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tvPriceTips'", TextView.class);
    target.tvCourseAuthor = Utils.findRequiredViewAsType(source, R.id.tv_course_author, "field 'tvCourseAuthor'", TextView.class);
    target.ivTagSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_tag_subscribe, "field 'ivTagSubscribe'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListNewAdapter.Holder target = this.target;
    // Rejects a repeated unbind, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's views are unreachable through its fields, and using them throws
    // NullPointerException.
    target.ivCoursePic = null;
    target.ivTagLeft = null;
    target.tvCourseNum = null;
    target.tvCourseTitle = null;
    target.llCourseTags = null;
    target.vgTrain = null;
    target.tvTrainDesc = null;
    target.tvTrainTime = null;
    target.tvPriceType = null;
    target.tvCoursePrice = null;
    target.tvPriceOrign = null;
    target.tvPriceTips = null;
    target.tvCourseAuthor = null;
    target.ivTagSubscribe = null;
  }
}
