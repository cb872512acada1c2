/*
 * Butter Knife binding for FragmentCourseOutline. It looks up the required LinearLayout
 * ll_course_outline in the given view and fails if that view is missing or of another class.
 * unbind nulls the field and throws if called again, because the target is dropped on the first
 * call.
 */
package com.dalberix.dxw.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCourseOutline_ViewBinding implements Unbinder {
  private FragmentCourseOutline target;

  @UiThread
  public FragmentCourseOutline_ViewBinding(FragmentCourseOutline target, View source) {
    this.target = target;

    target.llCourseOutline = Utils.findRequiredViewAsType(source, R.id.ll_course_outline, "field 'llCourseOutline'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCourseOutline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCourseOutline = null;
  }
}
