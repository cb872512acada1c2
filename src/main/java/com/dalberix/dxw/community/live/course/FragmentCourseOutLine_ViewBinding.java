/*
 * Attaches the outline fragment's RecyclerView, found by id under the given root, to its rvList
 * field, and unbind clears that field again. A missing or wrongly typed view fails at bind time,
 * and a second unbind throws.
 */
package com.dalberix.dxw.community.live.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCourseOutLine_ViewBinding implements Unbinder {
  private FragmentCourseOutLine target;

  @UiThread
  public FragmentCourseOutLine_ViewBinding(FragmentCourseOutLine target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCourseOutLine target = this.target;
    // Guards against unbinding twice: once target is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
