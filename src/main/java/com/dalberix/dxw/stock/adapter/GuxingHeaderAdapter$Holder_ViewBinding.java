/*
 * Binds the two text views of a GuxingHeaderAdapter.Holder to views in its row layout, and
 * detaches them again when unbind is called.
 */
package com.dalberix.dxw.stock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GuxingHeaderAdapter$Holder_ViewBinding implements Unbinder {
  private GuxingHeaderAdapter.Holder holder;

  @UiThread
  public GuxingHeaderAdapter$Holder_ViewBinding(GuxingHeaderAdapter.Holder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType fails when the id is missing or is not a TextView, and the quoted
    // field name is used in that error.
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The held reference is nulled before the fields are cleared, so a second unbind finds null
    // and throws instead of clearing twice.
    GuxingHeaderAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.tvDesc = null;
  }
}
