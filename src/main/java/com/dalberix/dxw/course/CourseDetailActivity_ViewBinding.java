/*
 * Butter Knife binding that fills CourseDetailActivity's twelve view fields from a view tree and
 * later clears them. The constructor looks up each view by id and casts it, failing at once if a
 * view is missing or of another class. unbind nulls every field and can run only once, because it
 * drops its target reference first.
 */
package com.dalberix.dxw.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.h5.ContentQcgWebView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields to clear; it is null after unbind.
   */
  private CourseDetailActivity target;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    // The description string names the field and appears in the exception message when the id is
    // absent or the view has the wrong class.
    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseTarget = Utils.findRequiredViewAsType(source, R.id.tv_course_target, "field 'tvCourseTarget'", TextView.class);
    // Must be a ContentQcgWebView; a view of another class under this id fails the type check.
    target.wvCourseContent = Utils.findRequiredViewAsType(source, R.id.wv_course_content, "field 'wvCourseContent'", ContentQcgWebView.class);
    target.vgSubscribeContainer = Utils.findRequiredViewAsType(source, R.id.vg_subscribe_container, "field 'vgSubscribeContainer'", ViewGroup.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvCourseTable = Utils.findRequiredViewAsType(source, R.id.tv_course_table, "field 'tvCourseTable'", TextView.class);
    target.tvCoursePrev = Utils.findRequiredViewAsType(source, R.id.tv_course_prev, "field 'tvCoursePrev'", TextView.class);
    target.tvCourseNext = Utils.findRequiredViewAsType(source, R.id.tv_course_next, "field 'tvCourseNext'", TextView.class);
    target.vgCourseTab = Utils.findRequiredViewAsType(source, R.id.vg_course_tab, "field 'vgCourseTab'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so the guard above catches any later call.
    this.target = null;

    target.vgParent = null;
    target.svParent = null;
    target.tvCourseName = null;
    target.tvCourseTitle = null;
    target.tvCourseTarget = null;
    target.wvCourseContent = null;
    target.vgSubscribeContainer = null;
    target.tvTips = null;
    target.tvCourseTable = null;
    target.tvCoursePrev = null;
    target.tvCourseNext = null;
    target.vgCourseTab = null;
  }
}
