/*
 * Extends the default binding for the recommended holder: the superclass binds the five shared
 * views first, then vgTradeEntry is bound. unbind reverses this and clears vgTradeEntry before the
 * shared views.
 */
package com.dalberix.dxw.trade.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TradeAdapter$RecommemdHolder_ViewBinding extends TradeAdapter$DefaultViewHolder_ViewBinding {
  /**
   * Kept apart from the superclass's target, so each level clears only its own fields.
   */
  private TradeAdapter.RecommemdHolder target;

  @UiThread
  public TradeAdapter$RecommemdHolder_ViewBinding(TradeAdapter.RecommemdHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.vgTradeEntry = Utils.findRequiredViewAsType(source, R.id.vg_trade_entry, "field 'vgTradeEntry'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TradeAdapter.RecommemdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTradeEntry = null;

    super.unbind();
  }
}
