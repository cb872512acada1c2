/*
 * Wires the desc, price and volume TextViews of a FenshiDealRVAdapter.Holder to their layout ids
 * and nulls them on unbind. Each required lookup fails when a view is missing or is not a
 * TextView. A binding may be cleared once only.
 */
package com.dalberix.dxw.kline.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FenshiDealRVAdapter$Holder_ViewBinding implements Unbinder {
  private FenshiDealRVAdapter.Holder target;

  @UiThread
  public FenshiDealRVAdapter$Holder_ViewBinding(FenshiDealRVAdapter.Holder target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVolumn = Utils.findRequiredViewAsType(source, R.id.tv_volumn, "field 'tvVolumn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenshiDealRVAdapter.Holder target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvPrice = null;
    target.tvVolumn = null;
  }
}
