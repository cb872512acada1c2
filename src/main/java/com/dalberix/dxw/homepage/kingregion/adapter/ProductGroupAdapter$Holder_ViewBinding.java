/*
 * Looks up the group title TextView and the product GridLayout in the source view for a
 * ProductGroupAdapter.Holder. unbind releases both.
 */
package com.dalberix.dxw.homepage.kingregion.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ProductGroupAdapter$Holder_ViewBinding implements Unbinder {
  private ProductGroupAdapter.Holder target;

  @UiThread
  public ProductGroupAdapter$Holder_ViewBinding(ProductGroupAdapter.Holder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type fails during construction.
    target.tvProductGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_group_title, "field 'tvProductGroupTitle'", TextView.class);
    target.glProduct = Utils.findRequiredViewAsType(source, R.id.gl_product, "field 'glProduct'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGroupAdapter.Holder target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of
    // succeeding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductGroupTitle = null;
    target.glProduct = null;
  }
}
