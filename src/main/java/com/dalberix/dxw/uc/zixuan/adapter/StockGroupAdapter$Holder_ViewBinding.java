/*
 * Wires the add container and the content text of a stock-group holder by id, and throws if either
 * view is missing or has the wrong type. unbind drops the holder reference and then both fields,
 * and it throws on a second call.
 */
package com.dalberix.dxw.uc.zixuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockGroupAdapter$Holder_ViewBinding implements Unbinder {
  private StockGroupAdapter.Holder holder;

  @UiThread
  public StockGroupAdapter$Holder_ViewBinding(StockGroupAdapter.Holder holder, View view) {
    this.holder = holder;
    holder.vgAdd = Utils.findRequiredViewAsType(view, R.id.vg_add, "field 'vgAdd'", ViewGroup.class);
    holder.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockGroupAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that the null check above catches a repeat unbind.
    this.holder = null;

    holder.vgAdd = null;
    holder.tvContent = null;
  }
}
