/*
 * Extends the base header binding for the stock header with turnover, market value and an optional
 * landscape dialog icon. Construction binds the shared fields through super first. unbind clears
 * this class's fields and then delegates to the parent.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockBaseFragment$ChartStockHeader_ViewBinding extends StockBaseFragment$BaseStockHeaderWrap_ViewBinding {
  private StockBaseFragment.ChartStockHeader target2;

  @UiThread
  public StockBaseFragment$ChartStockHeader_ViewBinding(StockBaseFragment.ChartStockHeader target,
      View source) {
    super(target, source);

    this.target2 = target;

    target.txtTurnover = Utils.findRequiredViewAsType(source, R.id.text_huan_value, "field 'txtTurnover'", TextView.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.text_shizhi_value, "field 'txtTotalValue'", TextView.class);
    // This lookup is optional, so ivDialogLandscape is left null when the layout has no
    // iv_show_dialog view, and every reader must null-check it.
    target.ivDialogLandscape = Utils.findOptionalViewAsType(source, R.id.iv_show_dialog, "field 'ivDialogLandscape'", ImageView.class);
  }

  @Override
  public void unbind() {
    StockBaseFragment.ChartStockHeader target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.txtTurnover = null;
    target.txtTotalValue = null;
    target.ivDialogLandscape = null;

    // Must follow the local clearing, because the parent's unbind nulls the shared fields and its
    // own target.
    super.unbind();
  }
}
