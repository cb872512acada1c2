/*
 * Fills a SummaryWrap's summary container and HTML text view from the view passed in, requiring
 * both ids to resolve to the stated types. unbind drops the target reference before nulling the
 * fields, so a binding can be released only once. After that, setSummary on the same wrap would
 * meet null fields.
 */
package com.dalberix.dxw.stock.eventindustry.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.common.widget.DxwSimpleHtmlTextView;

public class IndustryEventDetailActivity$SummaryWrap_ViewBinding implements Unbinder {
  private IndustryEventDetailActivity.SummaryWrap target;

  @UiThread
  public IndustryEventDetailActivity$SummaryWrap_ViewBinding(
      IndustryEventDetailActivity.SummaryWrap target, View source) {
    this.target = target;

    target.vgSummary = Utils.findRequiredViewAsType(source, R.id.vg_summary, "field 'vgSummary'", ViewGroup.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", DxwSimpleHtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryEventDetailActivity.SummaryWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgSummary = null;
    target.tvSummary = null;
  }
}
