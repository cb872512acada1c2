/*
 * Binds the tab item holder's text view and indicator view by id from the tab's custom view, and
 * clears both on unbind. The target reference is nulled first, so unbinding twice throws
 * IllegalStateException.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentFupan$TabItemWrap_ViewBinding implements Unbinder {
  private FragmentFupan.TabItemWrap target;

  @UiThread
  public FragmentFupan$TabItemWrap_ViewBinding(FragmentFupan.TabItemWrap target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The indicator is bound as a plain View, since only its visibility is changed.
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFupan.TabItemWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.vIndicator = null;
  }
}
