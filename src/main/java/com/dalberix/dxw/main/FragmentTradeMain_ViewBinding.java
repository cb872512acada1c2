/*
 * Binds the three TextView fields of FragmentTradeMain (event shortcut, A-shares tab and financial
 * button) to their ids in the given root. A missing view fails with an exception that names the
 * field. unbind nulls all three once; a second call throws because target is already cleared.
 */
package com.dalberix.dxw.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentTradeMain_ViewBinding implements Unbinder {
  private FragmentTradeMain target;

  @UiThread
  public FragmentTradeMain_ViewBinding(FragmentTradeMain target, View source) {
    this.target = target;

    target.tvEventGo = Utils.findRequiredViewAsType(source, R.id.tv_event_go, "field 'tvEventGo'", TextView.class);
    target.tvAShares = Utils.findRequiredViewAsType(source, R.id.tv_a_shares, "field 'tvAShares'", TextView.class);
    target.tvFinancial = Utils.findRequiredViewAsType(source, R.id.tv_financial, "field 'tvFinancial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTradeMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventGo = null;
    target.tvAShares = null;
    target.tvFinancial = null;
  }
}
