/*
 * Fills the deal-form fields of a DealPartWrap with views taken from a root view, and clears them
 * again on unbind. The constructor looks up each view by its id under `source` and casts it to the
 * field's type. unbind drops every reference, so the wrap holds no views once the screen is gone.
 * A binding can be cleared only once: a second unbind throws, because the stored target is already
 * null.
 */
package com.dalberix.dxw.simulatetrading.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BaseBuySellViewPart$DealPartWrap_ViewBinding implements Unbinder {
  /**
   * The wrap whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BaseBuySellViewPart.DealPartWrap target;

  @UiThread
  public BaseBuySellViewPart$DealPartWrap_ViewBinding(BaseBuySellViewPart.DealPartWrap target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type ends in an
    // IllegalStateException, and the quoted field text names the field in that error's message.
    target.vgPrice = Utils.findRequiredViewAsType(source, R.id.vg_price, "field 'vgPrice'", ViewGroup.class);
    target.tvStockPrice = Utils.findRequiredViewAsType(source, R.id.tv_stock_price, "field 'tvStockPrice'", TextView.class);
    target.ivPriceSub = Utils.findRequiredViewAsType(source, R.id.iv_price_sub, "field 'ivPriceSub'", ImageView.class);
    target.ivPriceAdd = Utils.findRequiredViewAsType(source, R.id.iv_price_add, "field 'ivPriceAdd'", ImageView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tvPriceTips'", TextView.class);
    target.tvPriceUp = Utils.findRequiredViewAsType(source, R.id.tv_price_up, "field 'tvPriceUp'", TextView.class);
    target.tvPriceDown = Utils.findRequiredViewAsType(source, R.id.tv_price_down, "field 'tvPriceDown'", TextView.class);
    target.ivPriceTips = Utils.findRequiredViewAsType(source, R.id.iv_price_tips, "field 'ivPriceTips'", ImageView.class);
    target.vgVolumn = Utils.findRequiredViewAsType(source, R.id.vg_volumn, "field 'vgVolumn'", ViewGroup.class);
    target.ivVolumnAdd = Utils.findRequiredViewAsType(source, R.id.iv_volumn_add, "field 'ivVolumnAdd'", ImageView.class);
    target.ivVolumnSub = Utils.findRequiredViewAsType(source, R.id.iv_volumn_sub, "field 'ivVolumnSub'", ImageView.class);
    target.etVolumn = Utils.findRequiredViewAsType(source, R.id.et_volumn, "field 'etVolumn'", EditText.class);
    target.tvVolumnTotal = Utils.findRequiredViewAsType(source, R.id.tv_volumn_total, "field 'tvVolumnTotal'", TextView.class);
    target.tvVolomnTips = Utils.findRequiredViewAsType(source, R.id.tv_volumn_tips, "field 'tvVolomnTips'", TextView.class);
    target.tvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tvStrategy'", TextView.class);
    target.tvStrategyTips = Utils.findRequiredViewAsType(source, R.id.tv_strategy_tips, "field 'tvStrategyTips'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // The four quick-volume views are collected in this order, and the wrap relies on it: position
    // plus one is the divisor for the affordable volume. listFilteringNull drops nulls, but a
    // required lookup throws instead of returning null, so the list always has four entries.
    target.listVolumnView = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_volumn_one, "field 'listVolumnView'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_volumn_two, "field 'listVolumnView'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_volumn_three, "field 'listVolumnView'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_volumn_four, "field 'listVolumnView'", TextView.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so any
    // later call hits the null check and throws.
    BaseBuySellViewPart.DealPartWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgPrice = null;
    target.tvStockPrice = null;
    target.ivPriceSub = null;
    target.ivPriceAdd = null;
    target.etPrice = null;
    target.tvPriceTips = null;
    target.tvPriceUp = null;
    target.tvPriceDown = null;
    target.ivPriceTips = null;
    target.vgVolumn = null;
    target.ivVolumnAdd = null;
    target.ivVolumnSub = null;
    target.etVolumn = null;
    target.tvVolumnTotal = null;
    target.tvVolomnTips = null;
    target.tvStrategy = null;
    target.tvStrategyTips = null;
    target.tvBuy = null;
    target.listVolumnView = null;
  }
}
