/*
 * Finds the balance date text, the prompt text and the balance grid inside the fund balance
 * container and assigns them to a FundBanlaceWrap, then nulls them on unbind. A lookup throws when
 * an id is missing or the view has the wrong type, so the container layout must include all three.
 * A second unbind throws.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentNorthTotalView$FundBanlaceWrap_ViewBinding implements Unbinder {
  private FragmentNorthTotalView.FundBanlaceWrap wrap;

  @UiThread
  public FragmentNorthTotalView$FundBanlaceWrap_ViewBinding(FragmentNorthTotalView.FundBanlaceWrap wrap, View source) {
    this.wrap = wrap;

    wrap.tvDateBanlace = Utils.findRequiredViewAsType(source, R.id.tv_date_balance, "field 'tvDateBanlace'", TextView.class);
    wrap.tvBalancePrompt = Utils.findRequiredViewAsType(source, R.id.tv_balance_prompt, "field 'tvBalancePrompt'", TextView.class);
    wrap.gvNorthBalance = Utils.findRequiredViewAsType(source, R.id.gv_north_balance, "field 'gvNorthBalance'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNorthTotalView.FundBanlaceWrap wrap = this.wrap;
    if (wrap == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the wrap is released and a repeat unbind is detected by the
    // check above.
    this.wrap = null;

    wrap.tvDateBanlace = null;
    wrap.tvBalancePrompt = null;
    wrap.gvNorthBalance = null;
  }
}
