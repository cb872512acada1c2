/*
 * Binds the single text view of an indicator-group list item to its holder and releases it on
 * unbind. The lookup requires the view to exist as a TextView, and unbind may run only once per
 * binding.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentKLineDay$GroupZhibiaoAdapter$Holder_ViewBinding implements Unbinder {
  private FragmentKLineDay.GroupZhibiaoAdapter.Holder target;

  @UiThread
  public FragmentKLineDay$GroupZhibiaoAdapter$Holder_ViewBinding(
      FragmentKLineDay.GroupZhibiaoAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKLineDay.GroupZhibiaoAdapter.Holder target = this.target;
    // The target is cleared before the field so any later unbind hits the already-cleared check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
