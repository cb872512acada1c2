/*
 * Binds the four views of a ProductAdapter.Holder. The constructor looks up each id in the source
 * view through ButterKnife's Utils and assigns the typed result to the matching holder field.
 * unbind clears them again, and it can run once per binding.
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

public class ProductAdapter$Holder_ViewBinding implements Unbinder {
  private ProductAdapter.Holder target;

  @UiThread
  public ProductAdapter$Holder_ViewBinding(ProductAdapter.Holder target, View source) {
    this.target = target;

    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.Holder target = this.target;
    // The stored target is cleared before the fields, so a second unbind finds null and throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductDesc = null;
  }
}
