/*
 * Finds the five views of a course table row inside a source view and stores them on a
 * CourseTabAdapter.Holder, then clears those fields again in unbind. The binding holds one holder,
 * so unbind can run only once: a second call throws IllegalStateException.
 */
package com.dalberix.dxw.course.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CourseTabAdapter$Holder_ViewBinding implements Unbinder {
  private CourseTabAdapter.Holder holder;

  @UiThread
  public CourseTabAdapter$Holder_ViewBinding(CourseTabAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the source view or the view has the wrong type,
    // and the message names the field.
    holder.vgTableConent = Utils.findRequiredViewAsType(source, R.id.vg_table_content, "field 'vgTableConent'", ViewGroup.class);
    holder.tvTabLeft = Utils.findRequiredViewAsType(source, R.id.tv_table_left, "field 'tvTabLeft'", TextView.class);
    holder.tvTabRight = Utils.findRequiredViewAsType(source, R.id.tv_table_right, "field 'tvTabRight'", TextView.class);
    // vBottomLine is looked up as a plain View, so no type check is made for it.
    holder.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    holder.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTabAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this reference before the fields is what makes a repeated unbind hit the exception
    // above.
    this.holder = null;

    holder.vgTableConent = null;
    holder.tvTabLeft = null;
    holder.tvTabRight = null;
    holder.vBottomLine = null;
    holder.llChild = null;
  }
}
