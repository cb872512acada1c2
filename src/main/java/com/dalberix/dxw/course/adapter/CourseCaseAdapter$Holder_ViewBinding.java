/*
 * Butter Knife binding for CourseCaseAdapter.Holder, created when the Holder constructor calls
 * ButterKnife.bind. It looks up the required TextView tv_content in the row view and fails if it
 * is missing or not a TextView. unbind nulls the field and throws when called a second time.
 */
package com.dalberix.dxw.course.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CourseCaseAdapter$Holder_ViewBinding implements Unbinder {
  private CourseCaseAdapter.Holder target;

  @UiThread
  public CourseCaseAdapter$Holder_ViewBinding(CourseCaseAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCaseAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
