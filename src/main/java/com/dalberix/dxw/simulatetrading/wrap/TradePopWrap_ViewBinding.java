/*
 * Looks up the four action text views of a TradePopWrap in the source view and stores them in its
 * fields. Butterknife's findRequiredViewAsType throws when an id is absent or its view is not a
 * TextView.
 */
package com.dalberix.dxw.simulatetrading.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TradePopWrap_ViewBinding implements Unbinder {
  private TradePopWrap target;

  @UiThread
  public TradePopWrap_ViewBinding(TradePopWrap target, View source) {
    this.target = target;

    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    // The market-quote field tvHangqing is found under the id tv_hangqiang, as that id is spelled
    // in the layout.
    target.tvHangqing = Utils.findRequiredViewAsType(source, R.id.tv_hangqiang, "field 'tvHangqing'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradePopWrap target = this.target;
    // Unbinding is allowed once; after the first call target is null and any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuy = null;
    target.tvSell = null;
    target.tvHangqing = null;
    target.tvDetail = null;
  }
}
