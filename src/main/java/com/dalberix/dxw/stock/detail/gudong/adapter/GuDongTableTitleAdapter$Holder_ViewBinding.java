/*
 * Connects a GuDongTableTitleAdapter.Holder to its layout. The constructor finds tv_content in the
 * source view and stores it in the holder, and unbind sets it back to null.
 */
package com.dalberix.dxw.stock.detail.gudong.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GuDongTableTitleAdapter$Holder_ViewBinding implements Unbinder {
  private GuDongTableTitleAdapter.Holder holder;

  @UiThread
  public GuDongTableTitleAdapter$Holder_ViewBinding(GuDongTableTitleAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuDongTableTitleAdapter.Holder holder = this.holder;
    // A second unbind throws, because the first call already cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvContent = null;
  }
}
