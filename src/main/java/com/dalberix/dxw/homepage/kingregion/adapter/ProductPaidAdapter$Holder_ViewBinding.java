/*
 * Wires a ProductPaidAdapter.Holder to its item view. Four TextViews are found by id and cast to
 * TextView, and the bottom divider is found as a plain View. unbind nulls all five fields and the
 * stored holder.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ProductPaidAdapter$Holder_ViewBinding implements Unbinder {
  private ProductPaidAdapter.Holder target;

  @UiThread
  public ProductPaidAdapter$Holder_ViewBinding(ProductPaidAdapter.Holder target, View source) {
    this.target = target;

    target.tvProdectName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProdectName'", TextView.class);
    target.tvProdectPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProdectPrice'", TextView.class);
    target.tvProdectExpiredDate = Utils.findRequiredViewAsType(source, R.id.tv_product_expired_date, "field 'tvProdectExpiredDate'", TextView.class);
    target.tvProdectRenew = Utils.findRequiredViewAsType(source, R.id.tv_product_renew, "field 'tvProdectRenew'", TextView.class);
    // findRequiredView returns an untyped View, which matches the View-typed vBottomLine field.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPaidAdapter.Holder target = this.target;
    // A second unbind throws because target is already null, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdectName = null;
    target.tvProdectPrice = null;
    target.tvProdectExpiredDate = null;
    target.tvProdectRenew = null;
    target.vBottomLine = null;
  }
}
