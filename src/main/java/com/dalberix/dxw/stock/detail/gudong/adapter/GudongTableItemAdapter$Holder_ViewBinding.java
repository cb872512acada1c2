/*
 * Connects a GudongTableItemAdapter.Holder to its layout. The constructor finds ll_list as a
 * ListLinearLayout in the source view and stores it in the holder, and unbind sets it back to
 * null.
 */
package com.dalberix.dxw.stock.detail.gudong.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class GudongTableItemAdapter$Holder_ViewBinding implements Unbinder {
  private GudongTableItemAdapter.Holder holder;

  @UiThread
  public GudongTableItemAdapter$Holder_ViewBinding(GudongTableItemAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GudongTableItemAdapter.Holder holder = this.holder;
    // A second unbind throws, because the first call already cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llList = null;
  }
}
