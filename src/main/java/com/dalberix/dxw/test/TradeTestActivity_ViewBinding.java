/*
 * Binds TradeTestActivity's views to the activity. The constructor looks up the back icon and the
 * five trade buttons under a root view, keeps each button, and sends its clicks to the matching
 * activity method through a debouncing listener. unbind undoes this by nulling the activity field
 * and detaching each listener, so the views stop calling into the activity. It may run only once,
 * because a second call finds target null and throws.
 */
package com.dalberix.dxw.test;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TradeTestActivity_ViewBinding implements Unbinder {
  private TradeTestActivity target;

  /**
   * Each button is kept only so that unbind can clear its click listener later.
   */
  private View huaxiTradeButton;

  private View huaxiOpenButton;

  private View huaxiWithdrawButton;

  private View huaxiBuyButton;

  private View huaxiSellButton;

  @UiThread
  public TradeTestActivity_ViewBinding(TradeTestActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeTestActivity_ViewBinding(final TradeTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is not in the layout, and the quoted text names the field or
    // method in the error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_huaxi_trade, "method 'onHuaxiTrade'");
    huaxiTradeButton = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuaxiTrade(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huaxi_open, "method 'onHuaxiOpen'");
    huaxiOpenButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuaxiOpen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huaxi_withdraw, "method 'onHuaxiWithdraw'");
    huaxiWithdrawButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuaxiWithdraw(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huaxi_buy, "method 'onHuaxiBuy'");
    huaxiBuyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuaxiBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huaxi_sell, "method 'onHuaxiSell'");
    huaxiSellButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuaxiSell(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    // Listeners are removed before the references are dropped, because a view that outlives the
    // activity would otherwise still hold the activity through the listener.
    huaxiTradeButton.setOnClickListener(null);
    huaxiTradeButton = null;
    huaxiOpenButton.setOnClickListener(null);
    huaxiOpenButton = null;
    huaxiWithdrawButton.setOnClickListener(null);
    huaxiWithdrawButton = null;
    huaxiBuyButton.setOnClickListener(null);
    huaxiBuyButton = null;
    huaxiSellButton.setOnClickListener(null);
    huaxiSellButton = null;
  }
}
