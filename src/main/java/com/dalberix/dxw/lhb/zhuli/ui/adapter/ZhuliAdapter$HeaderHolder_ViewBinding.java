/*
 * Binds the single title view of a ZhuliAdapter.HeaderHolder and later clears it, through
 * ButterKnife's Unbinder contract.
 */
package com.dalberix.dxw.lhb.zhuli.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ZhuliAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ZhuliAdapter.HeaderHolder target;

  @UiThread
  public ZhuliAdapter$HeaderHolder_ViewBinding(ZhuliAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuliAdapter.HeaderHolder target = this.target;
    // Nulling target before clearing the fields makes any repeated unbind call fail here instead
    // of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
