/*
 * Binds the three tab TextViews of FragmentSimulateSearch by id, and clears them again. The
 * constructor resolves each view from source as a required TextView. unbind nulls the three fields
 * and the target reference, so calling it twice throws IllegalStateException.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentSimulateSearch_ViewBinding implements Unbinder {
  private FragmentSimulateSearch target;

  @UiThread
  public FragmentSimulateSearch_ViewBinding(FragmentSimulateSearch target, View source) {
    this.target = target;

    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvWeito = Utils.findRequiredViewAsType(source, R.id.tv_weito, "field 'tvWeito'", TextView.class);
    target.tvFund = Utils.findRequiredViewAsType(source, R.id.tv_fund, "field 'tvFund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSimulateSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeal = null;
    target.tvWeito = null;
    target.tvFund = null;
  }
}
