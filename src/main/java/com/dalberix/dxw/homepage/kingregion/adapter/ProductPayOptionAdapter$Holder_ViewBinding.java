/*
 * Connects the views of a pay-option row to ProductPayOptionAdapter.Holder. The constructor looks
 * up the name, discount, tag, price, unit and check views by id and stores them on the holder, and
 * unbind nulls them again. unbind may be called only once, because a second call finds target null
 * and throws.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ProductPayOptionAdapter$Holder_ViewBinding implements Unbinder
{
  private ProductPayOptionAdapter.Holder target;

  @UiThread
  public ProductPayOptionAdapter$Holder_ViewBinding(ProductPayOptionAdapter.Holder holder, View view)
  {
    this.target = holder;
    // A missing id or a view of another type makes the lookup throw, naming the field given in the
    // quoted text.
    holder.tvOptionName = Utils.findRequiredViewAsType(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    holder.tvOptionDiscounts = Utils.findRequiredViewAsType(view, R.id.tv_option_discounts, "field 'tvOptionDiscounts'", TextView.class);
    holder.tvOptionTag = Utils.findRequiredViewAsType(view, R.id.tv_option_tag, "field 'tvOptionTag'", TextView.class);
    holder.tvOptionPrice = Utils.findRequiredViewAsType(view, R.id.tv_option_price, "field 'tvOptionPrice'", TextView.class);
    holder.tvOptionUnit = Utils.findRequiredViewAsType(view, R.id.tv_option_unit, "field 'tvOptionUnit'", TextView.class);
    holder.ivOptionCheck = Utils.findRequiredViewAsType(view, R.id.iv_option_check, "field 'ivOptionCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ProductPayOptionAdapter.Holder holder = this.target;
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at once even though the holder is still
    // referenced locally.
    this.target = null;
    holder.tvOptionName = null;
    holder.tvOptionDiscounts = null;
    holder.tvOptionTag = null;
    holder.tvOptionPrice = null;
    holder.tvOptionUnit = null;
    holder.ivOptionCheck = null;
  }
}
