/*
 * Binds the two date views on top of the base subscribe bindings. unbind clears them and then
 * delegates to the base unbind.
 */
package com.dalberix.dxw.common.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DateStockListSubscribeWrap_ViewBinding extends CommonSubscribeWrap_ViewBinding {
  private DateStockListSubscribeWrap target3;

  @UiThread
  public DateStockListSubscribeWrap_ViewBinding(DateStockListSubscribeWrap target3, View source) {
    // The base constructor binds all inherited fields from the same source before the date views
    // are looked up.
    super(target3, source);
    this.target3 = target3;

    target3.tvDateTop = Utils.findRequiredViewAsType(source, R.id.tv_date_top, "field 'tvDateTop'", TextView.class);
    target3.tvDateBottom = Utils.findRequiredViewAsType(source, R.id.tv_date_bottom, "field 'tvDateBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    DateStockListSubscribeWrap target3 = this.target3;
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.tvDateTop = null;
    target3.tvDateBottom = null;

    // This class's own null check already stops a repeated call, so the base unbind runs at most
    // once here.
    super.unbind();
  }
}
