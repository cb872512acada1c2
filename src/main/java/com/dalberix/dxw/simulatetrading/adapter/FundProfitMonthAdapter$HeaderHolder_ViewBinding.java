/*
 * Binds the five header views of a FundProfitMonthAdapter month row: date, profit and index text,
 * the expand arrow, and the column-title strip. The constructor fills the holder fields from the
 * source view, and unbind sets them back to null.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class FundProfitMonthAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private FundProfitMonthAdapter.HeaderHolder target;

  @UiThread
  public FundProfitMonthAdapter$HeaderHolder_ViewBinding(FundProfitMonthAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvZhishu = Utils.findRequiredViewAsType(source, R.id.tv_zhishu, "field 'tvZhishu'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The column-title strip is a ListLinearLayout, so the lookup also checks that the view has
    // that type.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundProfitMonthAdapter.HeaderHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvProfit = null;
    target.tvZhishu = null;
    target.ivArrow = null;
    target.llHead = null;
  }
}
