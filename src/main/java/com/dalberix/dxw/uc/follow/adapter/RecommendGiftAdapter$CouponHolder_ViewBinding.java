/*
 * Fills a CouponHolder's coupon text views from the inflated row, after the base constructor has
 * bound the selection icon. unbind nulls the coupon fields first and only then calls the base
 * unbind. A repeated call therefore throws here, before it reaches the base.
 */
package com.dalberix.dxw.uc.follow.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RecommendGiftAdapter$CouponHolder_ViewBinding extends RecommendGiftAdapter$BaseHolder_ViewBinding {
  private RecommendGiftAdapter.CouponHolder holder2;

  @UiThread
  public RecommendGiftAdapter$CouponHolder_ViewBinding(RecommendGiftAdapter.CouponHolder holder2,
      View source) {
    super(holder2, source);

    this.holder2 = holder2;

    // Each lookup fails at bind time if the coupon layout lacks the id or holds a different view
    // type there. The layout and the holder fields must therefore change together.
    holder2.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    holder2.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    holder2.tvMoneyOver = Utils.findRequiredViewAsType(source, R.id.tv_money_over, "field 'tvMoneyOver'", TextView.class);
    holder2.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder2.tvUseIntro = Utils.findRequiredViewAsType(source, R.id.tv_use_intro, "field 'tvUseIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendGiftAdapter.CouponHolder holder2 = this.holder2;
    if (holder2 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder2 = null;

    holder2.tvPrice = null;
    holder2.tvUnit = null;
    holder2.tvMoneyOver = null;
    holder2.tvName = null;
    holder2.tvUseIntro = null;

    super.unbind();
  }
}
