/*
 * ButterKnife binding for the popup list's Holder: the constructor looks up the required TextView
 * with id txt in the source view and stores it in target.txt, and unbind clears that field again.
 */
package com.dalberix.dxw.uc.pushsetting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PushSettingMenuAdapter$FilterPopListAdapter$Holder_ViewBinding implements Unbinder {
  private PushSettingMenuAdapter.FilterPopListAdapter.Holder target;

  @UiThread
  public PushSettingMenuAdapter$FilterPopListAdapter$Holder_ViewBinding(PushSettingMenuAdapter.FilterPopListAdapter.Holder target,
      View source) {
    this.target = target;

    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingMenuAdapter.FilterPopListAdapter.Holder target = this.target;
    // The target is nulled before the field is cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
  }
}
