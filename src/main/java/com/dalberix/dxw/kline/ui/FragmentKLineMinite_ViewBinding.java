/*
 * Binds the minute-chart fragment's views in Butter Knife style. The constructor first lets the
 * base binding run. It then looks up each required view by id in the source view and stores it in
 * a field of the fragment. unbind reverses this: it nulls those fields and then calls the base
 * unbind. The constructor must therefore have run first, and a second unbind is rejected.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.dxw.base.view.recycleview.RecycleViewWithListener;
import com.dalberix.dxw.kline.widget.KLineViewSupportCrash;

public class FragmentKLineMinite_ViewBinding extends FragmentKLineBase_ViewBinding {
  private FragmentKLineMinite target;

  @UiThread
  public FragmentKLineMinite_ViewBinding(FragmentKLineMinite target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type; the quoted text names the field in that error.
    target.kvBiding = Utils.findRequiredViewAsType(source, R.id.kv_biding, "field 'kvBiding'", KLineViewSupportCrash.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.vgWeito = Utils.findRequiredViewAsType(source, R.id.vg_weito, "field 'vgWeito'", ViewGroup.class);
    target.llWeito = Utils.findRequiredViewAsType(source, R.id.ll_weito, "field 'llWeito'", ListLinearLayout.class);
    target.vgDealsTitle = Utils.findRequiredViewAsType(source, R.id.vg_deals_title, "field 'vgDealsTitle'", ViewGroup.class);
    target.ivDealsArrow = Utils.findRequiredViewAsType(source, R.id.iv_deals_arrow, "field 'ivDealsArrow'", ImageView.class);
    target.rvDeals = Utils.findRequiredViewAsType(source, R.id.rv_deals, "field 'rvDeals'", RecycleViewWithListener.class);
  }

  @Override
  public void unbind() {
    FragmentKLineMinite target = this.target;
    // target is cleared straight after this check, so any later call reaches the throw instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvBiding = null;
    target.tvHeader = null;
    target.vgWeito = null;
    target.llWeito = null;
    target.vgDealsTitle = null;
    target.ivDealsArrow = null;
    target.rvDeals = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
