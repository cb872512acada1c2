/*
 * Binds the four views of a settings-row holder and later clears them. The constructor looks up
 * each view by id in the row view and stores it in the holder's fields. unbind() nulls those
 * fields and drops its own holder reference, so it can run only once.
 */
package com.dalberix.dxw.uc.setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SysSettingAdapter$Holder_ViewBinding implements Unbinder {
  private SysSettingAdapter.Holder target;

  @UiThread
  public SysSettingAdapter$Holder_ViewBinding(SysSettingAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, so the row layout must contain all four ids.
    target.vTopSpace = Utils.findRequiredView(source, R.id.v_top_space, "field 'vTopSpace'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SysSettingAdapter.Holder target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopSpace = null;
    target.tvName = null;
    target.tvTips = null;
    target.vBottomLine = null;
  }
}
