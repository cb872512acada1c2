/*
 * Binds the order panel and deals list views onto the fragment after the base class binds its own
 * views, and clears both fields again on unbind.
 */
package com.dalberix.dxw.stock.detail.panhou;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.recycleview.RecycleViewWithListener;
import com.dalberix.dxw.kline.ui.FragmentKLineBase_ViewBinding;

public class FragmentKLineMinitePanhou_ViewBinding extends FragmentKLineBase_ViewBinding {
  private FragmentKLineMinitePanhou target;

  @UiThread
  public FragmentKLineMinitePanhou_ViewBinding(FragmentKLineMinitePanhou target, View source) {
    super(target, source);

    this.target = target;

    target.llWeito = Utils.findRequiredViewAsType(source, R.id.ll_weito, "field 'llWeito'", ListLinearLayout.class);
    target.rvDeals = Utils.findRequiredViewAsType(source, R.id.rv_deals, "field 'rvDeals'", RecycleViewWithListener.class);
  }

  @Override
  public void unbind() {
    FragmentKLineMinitePanhou target = this.target;
    // A second unbind throws rather than clearing twice; the target reference is dropped before
    // the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeito = null;
    target.rvDeals = null;

    super.unbind();
  }
}
