/*
 * Butter Knife binding for FragmentAuthCourse. The constructor finds the required RecyclerView
 * rv_course in the given view and stores it in rvCourse. unbind clears that field and throws on a
 * second call, because the first call drops the target reference.
 */
package com.dalberix.dxw.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentAuthCourse_ViewBinding implements Unbinder {
  private FragmentAuthCourse target;

  @UiThread
  public FragmentAuthCourse_ViewBinding(FragmentAuthCourse target, View source) {
    this.target = target;

    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAuthCourse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
  }
}
