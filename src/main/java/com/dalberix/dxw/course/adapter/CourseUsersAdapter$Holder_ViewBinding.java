/*
 * Finds the avatar strip and content text of a CourseUsersAdapter.Holder inside the source view
 * and assigns them. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.dalberix.dxw.course.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CourseUsersAdapter$Holder_ViewBinding implements Unbinder {
  private CourseUsersAdapter.Holder holder;

  @UiThread
  public CourseUsersAdapter$Holder_ViewBinding(CourseUsersAdapter.Holder holder, View source) {
    this.holder = holder;

    // Both ids must exist with these types, or the lookup throws.
    holder.llAvatars = Utils.findRequiredViewAsType(source, R.id.ll_avatars, "field 'llAvatars'", LinearLayout.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseUsersAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llAvatars = null;
    holder.tvContent = null;
  }
}
