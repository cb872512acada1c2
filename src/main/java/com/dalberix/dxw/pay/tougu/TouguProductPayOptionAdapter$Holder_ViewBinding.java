/*
 * Binds the five views of one pay-option row into a TouguProductPayOptionAdapter.Holder by id,
 * checking each view's type, and clears them again in unbind(). The target field marks whether the
 * binding is live, so unbind() works once and throws if called again.
 */
package com.dalberix.dxw.pay.tougu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TouguProductPayOptionAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), serving as the one-time flag.
   */
  private TouguProductPayOptionAdapter.Holder target;

  @UiThread
  public TouguProductPayOptionAdapter$Holder_ViewBinding(TouguProductPayOptionAdapter.Holder target, View source) {
    this.target = target;

    // The source is the row's item view; each id must exist in it with the stated class or binding
    // fails with an exception naming the field.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.tvOptionDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_option_discounts, "field 'tvOptionDiscounts'", TextView.class);
    target.tvOptionPrice = Utils.findRequiredViewAsType(source, R.id.tv_option_price, "field 'tvOptionPrice'", TextView.class);
    target.tvOptionUnit = Utils.findRequiredViewAsType(source, R.id.tv_option_unit, "field 'tvOptionUnit'", TextView.class);
    target.ivOptionCheck = Utils.findRequiredViewAsType(source, R.id.iv_option_check, "field 'ivOptionCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouguProductPayOptionAdapter.Holder target = this.target;
    // A second call finds target already null and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the holder stop pointing at views that may be recycled.
    target.tvOptionName = null;
    target.tvOptionDiscounts = null;
    target.tvOptionPrice = null;
    target.tvOptionUnit = null;
    target.ivOptionCheck = null;
  }
}
