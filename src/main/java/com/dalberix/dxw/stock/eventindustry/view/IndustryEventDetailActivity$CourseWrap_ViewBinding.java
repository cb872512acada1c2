/*
 * Connects a CourseWrap holder to the three child views it needs under a source view, and later
 * releases them. The constructor looks up each id and checks the view's type, failing if a view is
 * absent or of another class. unbind clears the holder's fields along with its own reference, so
 * each binding can be released only once.
 */
package com.dalberix.dxw.stock.eventindustry.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class IndustryEventDetailActivity$CourseWrap_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private IndustryEventDetailActivity.CourseWrap target;

  @UiThread
  public IndustryEventDetailActivity$CourseWrap_ViewBinding(
      IndustryEventDetailActivity.CourseWrap target, View source) {
    this.target = target;

    target.vgTopicCourseRef = Utils.findRequiredViewAsType(source, R.id.vg_topic_course_ref, "field 'vgTopicCourseRef'", ViewGroup.class);
    target.tvTopicCourseName = Utils.findRequiredViewAsType(source, R.id.tv_topic_course_name, "field 'tvTopicCourseName'", TextView.class);
    target.ivTopicCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_topic_course_pic, "field 'ivTopicCoursePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryEventDetailActivity.CourseWrap target = this.target;
    // A repeated unbind ends here because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTopicCourseRef = null;
    target.tvTopicCourseName = null;
    target.ivTopicCoursePic = null;
  }
}
