/*
 * Connects the views of a paid-product row to the fields of ProductPaidRVAdapter.Holder, and later
 * clears them. The constructor looks up each view by id in the row and stores it on the holder.
 * unbind drops the holder and nulls the same six fields, and it may run only once per binding.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ProductPaidRVAdapter$Holder_ViewBinding implements Unbinder
{
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private ProductPaidRVAdapter.Holder target;

  @UiThread
  public ProductPaidRVAdapter$Holder_ViewBinding(ProductPaidRVAdapter.Holder holder, View view)
  {
    this.target = holder;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in that message.
    holder.tvProdectName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProdectName'", TextView.class);
    holder.tvProdectPrice = Utils.findRequiredViewAsType(view, R.id.tv_product_price, "field 'tvProdectPrice'", TextView.class);
    holder.tvProdectExpiredDate = Utils.findRequiredViewAsType(view, R.id.tv_product_expired_date, "field 'tvProdectExpiredDate'", TextView.class);
    holder.tvViewContract = Utils.findRequiredViewAsType(view, R.id.tv_view_contract, "field 'tvViewContract'", TextView.class);
    holder.tvProdectRenew = Utils.findRequiredViewAsType(view, R.id.tv_product_renew, "field 'tvProdectRenew'", TextView.class);
    holder.vBottomLine = Utils.findRequiredView(view, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ProductPaidRVAdapter.Holder holder = this.target;
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    holder.tvProdectName = null;
    holder.tvProdectPrice = null;
    holder.tvProdectExpiredDate = null;
    holder.tvViewContract = null;
    holder.tvProdectRenew = null;
    holder.vBottomLine = null;
  }
}
