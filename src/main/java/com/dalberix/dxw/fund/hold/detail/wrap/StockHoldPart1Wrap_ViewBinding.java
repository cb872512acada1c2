/*
 * Assigns the four views annotated in StockHoldPart1Wrap by id under the source view and clears
 * them in unbind; a missing id or a view of another type makes the lookup throw an exception
 * naming the field.
 */
package com.dalberix.dxw.fund.hold.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockHoldPart1Wrap_ViewBinding implements Unbinder {
  private StockHoldPart1Wrap target;

  /**
   * Here source is the container given to StockHoldPart1Wrap, so all four ids must lie inside it.
   */
  @UiThread
  public StockHoldPart1Wrap_ViewBinding(StockHoldPart1Wrap target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.vgChartHolder = Utils.findRequiredViewAsType(source, R.id.vg_chart_holder, "field 'vgChartHolder'", ViewGroup.class);
    target.vgTable = Utils.findRequiredViewAsType(source, R.id.vg_table, "field 'vgTable'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockHoldPart1Wrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvCheck = null;
    target.vgChartHolder = null;
    target.vgTable = null;
  }
}
