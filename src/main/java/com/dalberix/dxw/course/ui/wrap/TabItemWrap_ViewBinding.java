/*
 * Puts the views with ids tv_name and iv_indicator from the source view into a TabItemWrap's
 * fields, and nulls those fields again on unbind.
 */
package com.dalberix.dxw.course.ui.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TabItemWrap_ViewBinding implements Unbinder {
  private TabItemWrap target;

  @UiThread
  public TabItemWrap_ViewBinding(TabItemWrap target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only labels that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabItemWrap target = this.target;
    // A second unbind call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIndicator = null;
  }
}
