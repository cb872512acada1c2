/*
 * Binds and releases the two views of the tips-row holder for ButterKnife. The constructor looks
 * up ll_tips and tv_tips in the row view and fails, naming the field, if either is missing or has
 * the wrong type; unbind clears both.
 */
package com.dalberix.dxw.trade.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TradeAdapter$BottomTipsViewHolder_ViewBinding implements Unbinder {
  private TradeAdapter.BottomTipsViewHolder target;

  @UiThread
  public TradeAdapter$BottomTipsViewHolder_ViewBinding(TradeAdapter.BottomTipsViewHolder target,
      View source) {
    this.target = target;

    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeAdapter.BottomTipsViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTips = null;
    target.tvTips = null;
  }
}
