/*
 * Extends the base header binding with the two extra TextViews of the bond and fund header. The
 * super constructor binds the shared price fields first, and then this constructor adds its own.
 * unbind releases in reverse order: this class's fields first, then the base fields through super.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockBaseFragment$ChartBondsAndFundHeaderWrap_ViewBinding extends StockBaseFragment$BaseStockHeaderWrap_ViewBinding {
  private StockBaseFragment.ChartBondsAndFundHeaderWrap target1;

  @UiThread
  public StockBaseFragment$ChartBondsAndFundHeaderWrap_ViewBinding(StockBaseFragment.ChartBondsAndFundHeaderWrap target,
      View source) {
    super(target, source);

    // Kept in its own field because the parent's target is private and is nulled by the parent's
    // unbind.
    this.target1 = target;

    target.tvLiangbiValue = Utils.findRequiredViewAsType(source, R.id.tv_liangbi_value, "field 'tvLiangbiValue'", TextView.class);
    target.tvCjl = Utils.findRequiredViewAsType(source, R.id.text_l_value, "field 'tvCjl'", TextView.class);
  }

  @Override
  public void unbind() {
    StockBaseFragment.ChartBondsAndFundHeaderWrap target = this.target1;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target1 = null;

    target.tvLiangbiValue = null;
    target.tvCjl = null;

    // Called last so the parent's already-cleared check and its nulling still run after this class
    // has released its own fields.
    super.unbind();
  }
}
