/*
 * Binds the view fields of FuliAdapter.Holder to the views with matching ids in the row layout,
 * and unbind later clears those fields again.
 */
package com.dalberix.dxw.account.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FuliAdapter$Holder_ViewBinding implements Unbinder {
  private FuliAdapter.Holder holder;

  @UiThread
  public FuliAdapter$Holder_ViewBinding(FuliAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error message.
    holder.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    holder.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    holder.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliAdapter.Holder holder = this.holder;
    // A second unbind throws because the first one set holder to null; clearing the fields drops
    // the holder's references to the views.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivBg = null;
    holder.tvName = null;
    holder.tvDesc = null;
    holder.tvGift = null;
    holder.tvGet = null;
  }
}
