/*
 * Looks up the buy, sell and withdraw containers of a PopWrap in the source view and assigns them
 * to its fields, then nulls those fields on unbind.
 */
package com.dalberix.dxw.simulatetrading.wrap;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PopWrap_ViewBinding implements Unbinder {
  private PopWrap target;

  @UiThread
  public PopWrap_ViewBinding(PopWrap target, View source) {
    this.target = target;

    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", ViewGroup.class);
    target.llSell = Utils.findRequiredViewAsType(source, R.id.ll_sell, "field 'llSell'", ViewGroup.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopWrap target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBuy = null;
    target.llSell = null;
    target.llWithdraw = null;
  }
}
