/*
 * Attaches the related-course fragment's RecyclerView, looked up by id under the given root, to
 * its rvList field, and unbind clears it again. A missing or mistyped view fails at bind time, and
 * a second unbind throws.
 */
package com.dalberix.dxw.community.live.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentRelativeCourse_ViewBinding implements Unbinder {
  private FragmentRelativeCourse target;

  @UiThread
  public FragmentRelativeCourse_ViewBinding(FragmentRelativeCourse target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRelativeCourse target = this.target;
    // A repeated unbind finds target already null and throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
