/*
 * Binds the three row views of a StockFilterAdapter.Holder and clears them again. The constructor
 * looks each view up by id and checks its type. unbind nulls the fields and the stored holder
 * reference. Because that reference is cleared, a second unbind on the same binding throws
 * IllegalStateException.
 */
package com.dalberix.dxw.main.fragment3.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockFilterAdapter$Holder_ViewBinding implements Unbinder {
  private StockFilterAdapter.Holder holder;

  @UiThread
  public StockFilterAdapter$Holder_ViewBinding(StockFilterAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.vgFilter = Utils.findRequiredViewAsType(source, R.id.vg_filter, "field 'vgFilter'", ViewGroup.class);
    holder.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    holder.cbFilter = Utils.findRequiredViewAsType(source, R.id.cb_filter, "field 'cbFilter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFilterAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first is what makes a repeated unbind fail at the null check above.
    this.holder = null;

    holder.vgFilter = null;
    holder.tvFilter = null;
    holder.cbFilter = null;
  }
}
