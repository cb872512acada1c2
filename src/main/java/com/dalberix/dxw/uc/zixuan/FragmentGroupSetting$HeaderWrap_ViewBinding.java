/*
 * Looks up the iv_back ImageView in a HeaderWrap's inflated view and stores it in ivBack; unbind
 * clears that field and drops the held target. A second unbind call throws IllegalStateException
 * because target is already null.
 */
package com.dalberix.dxw.uc.zixuan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentGroupSetting$HeaderWrap_ViewBinding implements Unbinder {

  private FragmentGroupSetting.HeaderWrap target;

  @UiThread
  public FragmentGroupSetting$HeaderWrap_ViewBinding(FragmentGroupSetting.HeaderWrap target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGroupSetting.HeaderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
