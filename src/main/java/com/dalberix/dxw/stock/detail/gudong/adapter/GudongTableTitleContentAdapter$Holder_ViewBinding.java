/*
 * Connects a GudongTableTitleContentAdapter.Holder to its cell layout. The constructor finds
 * tv_content and iv_icon in the source view and stores them in the holder, and unbind nulls both
 * so the holder stops referring to them.
 */
package com.dalberix.dxw.stock.detail.gudong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GudongTableTitleContentAdapter$Holder_ViewBinding implements Unbinder {
  private GudongTableTitleContentAdapter.Holder holder;

  @UiThread
  public GudongTableTitleContentAdapter$Holder_ViewBinding(GudongTableTitleContentAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GudongTableTitleContentAdapter.Holder holder = this.holder;
    // Calling unbind a second time throws, since the first call already dropped the holder
    // reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvContent = null;
    holder.ivIcon = null;
  }
}
