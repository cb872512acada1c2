/*
 * Fills the two view fields of a HeaderLableHolder from its row view and nulls them again on
 * unbind. Both lookups are required, so a layout without either id fails at bind time.
 */
package com.dalberix.dxw.kline.extern.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HeaderLableHolder_ViewBinding implements Unbinder {
  private HeaderLableHolder target;

  @UiThread
  public HeaderLableHolder_ViewBinding(HeaderLableHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderLableHolder target = this.target;
    // The target is nulled on the first call, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
