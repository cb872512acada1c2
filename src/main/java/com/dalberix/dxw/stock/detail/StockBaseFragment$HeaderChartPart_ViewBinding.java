/*
 * Binds every view of the stock detail page header, the extra information strip and the chart and
 * content containers onto a StockBaseFragment.HeaderChartPart, and nulls them again on unbind. All
 * ids are required except the two arrows, which are looked up optionally and stay null when the
 * layout lacks them. HeaderChartPart's constructor runs this binding before it touches any field,
 * and its arrow code null-checks because of the optional lookups. unbind may run only once and
 * throws if the target is already released.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockBaseFragment$HeaderChartPart_ViewBinding implements Unbinder {
  private StockBaseFragment.HeaderChartPart target;

  @UiThread
  public StockBaseFragment$HeaderChartPart_ViewBinding(StockBaseFragment.HeaderChartPart target,
      View source) {
    this.target = target;

    target.vgHeaderLeft = Utils.findRequiredViewAsType(source, R.id.vg_header_left, "field 'vgHeaderLeft'", ViewGroup.class);
    // Optional lookups: absent arrows leave the fields null instead of throwing, so a layout
    // variant may omit them.
    target.ivArrowLeft = Utils.findOptionalViewAsType(source, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    target.ivArrowRight = Utils.findOptionalViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tvStockCode'", TextView.class);
    target.vgHeaderRight = Utils.findRequiredViewAsType(source, R.id.vg_header_right, "field 'vgHeaderRight'", ViewGroup.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    // All three type-specific header containers are required, even though buildChartLayout shows
    // at most one of them for a given security type.
    target.llStockHead = Utils.findRequiredViewAsType(source, R.id.ll_chart_stock_base_info, "field 'llStockHead'", ViewGroup.class);
    target.llBondHead = Utils.findRequiredViewAsType(source, R.id.ll_chart_bond_base_info, "field 'llBondHead'", ViewGroup.class);
    target.llIndexHead = Utils.findRequiredViewAsType(source, R.id.ll_chart_index_base_info, "field 'llIndexHead'", ViewGroup.class);
    target.vgExtraParent = Utils.findRequiredViewAsType(source, R.id.vg_extra_parent, "field 'vgExtraParent'", ViewGroup.class);
    target.vgRelation = Utils.findRequiredViewAsType(source, R.id.vg_relation, "field 'vgRelation'", ViewGroup.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vgPanhou = Utils.findRequiredViewAsType(source, R.id.vg_panhou, "field 'vgPanhou'", ViewGroup.class);
    target.vgStockTips = Utils.findRequiredViewAsType(source, R.id.vg_stock_tips, "field 'vgStockTips'", ViewGroup.class);
    target.tvStockTips = Utils.findRequiredViewAsType(source, R.id.tv_stock_tips, "field 'tvStockTips'", TextView.class);
    target.ivTipsClose = Utils.findRequiredViewAsType(source, R.id.iv_tips_close, "field 'ivTipsClose'", ImageView.class);
    // These two containers are later filled by the fragment: the chart container receives the
    // K-line fragment, and the content parent receives the optional content view.
    target.vgChartParent = Utils.findRequiredViewAsType(source, R.id.vg_chart_parent, "field 'vgChartParent'", ViewGroup.class);
    target.llContentParent = Utils.findRequiredViewAsType(source, R.id.ll_content_parent, "field 'llContentParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockBaseFragment.HeaderChartPart target = this.target;
    // From this point the binding is spent, and any later unbind call hits the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgHeaderLeft = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
    target.tvStockName = null;
    target.tvStockCode = null;
    target.vgHeaderRight = null;
    target.ivExit = null;
    target.llStockHead = null;
    target.llBondHead = null;
    target.llIndexHead = null;
    target.vgExtraParent = null;
    target.vgRelation = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.vgPanhou = null;
    target.vgStockTips = null;
    target.tvStockTips = null;
    target.ivTipsClose = null;
    target.vgChartParent = null;
    target.llContentParent = null;
  }
}
