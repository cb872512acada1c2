/*
 * Assigns the name text, selection icon, add text and bottom line views of a
 * StrategySelectAdapter.Holder from the source view, and clears them on unbind.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StrategySelectAdapter$Holder_ViewBinding implements Unbinder {
  private StrategySelectAdapter.Holder holder;

  @UiThread
  public StrategySelectAdapter$Holder_ViewBinding(StrategySelectAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    holder.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // Typed lookups are used for the three widgets; the bottom line is fetched as a plain View to
    // match its field.
    holder.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds this.holder null and throws IllegalStateException.
    StrategySelectAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.ivSelect = null;
    holder.tvAdd = null;
    holder.vBottomLine = null;
  }
}
