/*
 * Connects the five TextView fields of a DataPayItemAdapter row holder to views found by id in the
 * row's root view, and disconnects them later. findRequiredViewAsType fails when an id is absent
 * or the view has another type, so the row layout must contain all five.
 */
package com.dalberix.dxw.stock.dataservice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DataPayItemAdapter$Holder_ViewBinding implements Unbinder {
  private DataPayItemAdapter.Holder holder;

  @UiThread
  public DataPayItemAdapter$Holder_ViewBinding(DataPayItemAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    holder.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPayPrice'", TextView.class);
    holder.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    holder.tvSubcribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubcribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPayItemAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference before clearing the fields makes a second unbind hit the null
    // check above and throw.
    this.holder = null;

    holder.tvTitle = null;
    holder.tvSubTitle = null;
    holder.tvPayPrice = null;
    holder.tvUnit = null;
    holder.tvSubcribe = null;
  }
}
