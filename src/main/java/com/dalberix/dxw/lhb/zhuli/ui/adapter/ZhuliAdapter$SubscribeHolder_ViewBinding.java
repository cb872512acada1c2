/*
 * Binds the title, subscribe and jifen text views of a ZhuliAdapter.SubscribeHolder and releases
 * them on unbind, which may run once.
 */
package com.dalberix.dxw.lhb.zhuli.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ZhuliAdapter$SubscribeHolder_ViewBinding implements Unbinder {
  private ZhuliAdapter.SubscribeHolder target;

  @UiThread
  public ZhuliAdapter$SubscribeHolder_ViewBinding(ZhuliAdapter.SubscribeHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubcribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubcribe'", TextView.class);
    // The field name tvSubcribeTextJien is kept as the holder declares it; the quoted string only
    // labels the failure message.
    target.tvSubcribeTextJien = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_text_jifen, "field 'tvSubcribeTextJien'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuliAdapter.SubscribeHolder target = this.target;
    // Throws if unbind was already called, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubcribe = null;
    target.tvSubcribeTextJien = null;
  }
}
