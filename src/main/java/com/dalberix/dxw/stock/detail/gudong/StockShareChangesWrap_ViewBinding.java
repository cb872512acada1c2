/*
 * Looks up StockShareChangesWrap's title and table views in the inflated root and writes them into
 * its fields; unbind nulls them.
 */
package com.dalberix.dxw.stock.detail.gudong;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockShareChangesWrap_ViewBinding implements Unbinder {
  private StockShareChangesWrap target;

  @UiThread
  public StockShareChangesWrap_ViewBinding(StockShareChangesWrap target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vgTable = Utils.findRequiredViewAsType(source, R.id.vg_table, "field 'vgTable'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockShareChangesWrap target = this.target;
    // Only one unbind is allowed; a repeat finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vgTable = null;
  }
}
