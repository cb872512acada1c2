/*
 * Wires the four text views of a product sub-item row into a ProductSubItemAdapter.Holder and
 * clears them on unbind. Each view is found by its id inside the given row view and stored in the
 * matching holder field.
 */
package com.dalberix.dxw.pay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ProductSubItemAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which nulls it.
   */
  private ProductSubItemAdapter.Holder holder;

  @UiThread
  public ProductSubItemAdapter$Holder_ViewBinding(ProductSubItemAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    holder.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    holder.tvProductTips = Utils.findRequiredViewAsType(source, R.id.tv_product_tips, "field 'tvProductTips'", TextView.class);
    holder.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSubItemAdapter.Holder holder = this.holder;
    if (holder == null) {
      // Calling unbind twice reaches here and throws, so each binding is released only once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvPosition = null;
    holder.tvProductName = null;
    holder.tvProductTips = null;
    holder.tvProductDesc = null;
  }
}
