/*
 * Binds the indicator view and label of one time tab's custom view into a
 * FragmentShareHolderReveal.TabItemWrap, and clears both fields again on unbind.
 */
package com.dalberix.dxw.stock.detail.gudong.holderreveal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentShareHolderReveal$TabItemWrap_ViewBinding implements Unbinder {
  private FragmentShareHolderReveal.TabItemWrap target;

  @UiThread
  public FragmentShareHolderReveal$TabItemWrap_ViewBinding(FragmentShareHolderReveal.TabItemWrap target, View source) {
    // The target is kept so unbind can null its fields; a second unbind finds it null and throws.
    this.target = target;

    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
    // A layout without tv_content, or one where that view is not a TextView, fails here rather
    // than later on first use.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShareHolderReveal.TabItemWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIndicator = null;
    target.tvContent = null;
  }
}
