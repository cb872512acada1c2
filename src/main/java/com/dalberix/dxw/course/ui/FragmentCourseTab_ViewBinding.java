/*
 * Binds FragmentCourseTab's list view to the rv_list id in its layout and clears that field on
 * unbind; a second unbind throws because target is already null.
 */
package com.dalberix.dxw.course.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCourseTab_ViewBinding implements Unbinder {
  private FragmentCourseTab target;

  @UiThread
  public FragmentCourseTab_ViewBinding(FragmentCourseTab target, View source) {
    this.target = target;

    // This fails with an error naming rvList if the layout has no RecyclerView under that id.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCourseTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
