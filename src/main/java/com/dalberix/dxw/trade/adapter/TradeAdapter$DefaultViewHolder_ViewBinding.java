/*
 * Binds the five views of a default trade-entry holder by id when ButterKnife.bind runs for it,
 * and clears them on unbind. Each lookup fails, with the quoted field name in its message, if the
 * id is missing from the layout or the view has another type.
 */
package com.dalberix.dxw.trade.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TradeAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private TradeAdapter.DefaultViewHolder target;

  @UiThread
  public TradeAdapter$DefaultViewHolder_ViewBinding(TradeAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnKaihu = Utils.findRequiredViewAsType(source, R.id.btn_kaihu, "field 'btnKaihu'", Button.class);
    target.tvTradeEntry = Utils.findRequiredViewAsType(source, R.id.tv_trade_entry, "field 'tvTradeEntry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeAdapter.DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing twice; the field
    // clears then drop the holder's references to its views.
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnKaihu = null;
    target.tvTradeEntry = null;
  }
}
