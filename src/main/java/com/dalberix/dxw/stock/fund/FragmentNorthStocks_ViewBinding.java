/*
 * Binds the view fields of a FragmentNorthStocks instance to views found by id inside a given root
 * view, and clears them again on unbind. The constructor must run on the UI thread and fills all
 * ten fields in one pass. It throws if any required view is missing or has another type. unbind
 * then nulls every field and can run only once.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class FragmentNorthStocks_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; nulling it marks the bindings as cleared.
   */
  private FragmentNorthStocks target;

  @UiThread
  public FragmentNorthStocks_ViewBinding(FragmentNorthStocks target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view is not of the given
    // class, so the layout must contain all ten ids.
    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.vg_header, "field 'vgHeader'", ViewGroup.class);
    target.vgFund = Utils.findRequiredViewAsType(source, R.id.vg_fund, "field 'vgFund'", ViewGroup.class);
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    target.tvFundValue = Utils.findRequiredViewAsType(source, R.id.tv_fund_value, "field 'tvFundValue'", TextView.class);
    target.ivPopArrow = Utils.findRequiredViewAsType(source, R.id.iv_pop_arrow, "field 'ivPopArrow'", ImageView.class);
    target.vgDateSwitch = Utils.findRequiredViewAsType(source, R.id.vg_date_switch, "field 'vgDateSwitch'", ViewGroup.class);
    target.llFiters = Utils.findRequiredViewAsType(source, R.id.ll_filters, "field 'llFiters'", ListLinearLayout.class);
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewChLayoutWithDisclaimer.class);
    target.vgFloat = Utils.findRequiredViewAsType(source, R.id.vg_float, "field 'vgFloat'", ViewGroup.class);
    target.vgKLine = Utils.findRequiredViewAsType(source, R.id.vg_kline, "field 'vgKLine'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNorthStocks target = this.target;
    // A second unbind call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.vgHeader = null;
    target.vgFund = null;
    target.tvFundName = null;
    target.tvFundValue = null;
    target.ivPopArrow = null;
    target.vgDateSwitch = null;
    target.llFiters = null;
    target.chContent = null;
    target.vgFloat = null;
    target.vgKLine = null;
  }
}
