/*
 * ButterKnife binding for a menu row holder: the constructor fills tvTitle, tvOption and tvFilter
 * from the source view, and each lookup fails if its id is missing from the layout. unbind clears
 * the three fields. It works once, because it drops the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.dalberix.dxw.uc.pushsetting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PushSettingMenuAdapter$Holder_ViewBinding implements Unbinder {
  private PushSettingMenuAdapter.Holder target;

  @UiThread
  public PushSettingMenuAdapter$Holder_ViewBinding(PushSettingMenuAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingMenuAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOption = null;
    target.tvFilter = null;
  }
}
