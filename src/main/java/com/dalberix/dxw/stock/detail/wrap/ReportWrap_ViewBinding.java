/*
 * Wires ReportWrap's list view and "more" text view from a source view by id and clears them again
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ReportWrap_ViewBinding implements Unbinder {
  private ReportWrap target;

  @UiThread
  public ReportWrap_ViewBinding(ReportWrap target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain both ids.
    target.lvStockReport = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvStockReport'", ListView.class);
    target.tvReportMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvReportMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvStockReport = null;
    target.tvReportMore = null;
  }
}
