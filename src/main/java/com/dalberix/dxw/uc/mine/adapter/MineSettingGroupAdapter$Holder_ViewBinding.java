/*
 * Binds the setting group row holder's single LinearLayout field to ll_setting_group in the row
 * view, and nulls it again on unbind.
 */
package com.dalberix.dxw.uc.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MineSettingGroupAdapter$Holder_ViewBinding implements Unbinder {
  private MineSettingGroupAdapter.Holder target;

  @UiThread
  public MineSettingGroupAdapter$Holder_ViewBinding(MineSettingGroupAdapter.Holder target,
      View source) {
    this.target = target;

    target.llSettingGroup = Utils.findRequiredViewAsType(source, R.id.ll_setting_group, "field 'llSettingGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingGroupAdapter.Holder target = this.target;
    // unbind() works once per binding; because the first call nulls target, a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSettingGroup = null;
  }
}
