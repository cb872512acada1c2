/*
 * Binds the eight views of FragmentFundDetail's top header (title, name, avatar, profit, profit
 * description, price, percent and price description) from its inflated layout, and nulls each of
 * them on unbind. The header fields are assigned directly, so the ids must exist in the layout
 * passed as source.
 */
package com.dalberix.dxw.fund.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentFundDetail$TopHeader_ViewBinding implements Unbinder {
  private FragmentFundDetail.TopHeader target;

  @UiThread
  public FragmentFundDetail$TopHeader_ViewBinding(FragmentFundDetail.TopHeader target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the view
    // is not of the requested type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvProfitDesc = Utils.findRequiredViewAsType(source, R.id.tv_profit_desc, "field 'tvProfitDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundDetail.TopHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, because target was cleared on the first.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvProfit = null;
    target.tvProfitDesc = null;
    target.tvPrice = null;
    target.tvPercent = null;
    target.tvPriceDesc = null;
  }
}
