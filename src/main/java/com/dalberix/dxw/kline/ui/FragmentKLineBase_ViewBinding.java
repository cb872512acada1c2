/*
 * Assigns kvView, vgStockDiejia and tvDiejiaStock of FragmentKLineBase from the views with the
 * matching ids under source. unbind sets them back to null and may run only once.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.kline.widget.KLineViewSupportCrash;

public class FragmentKLineBase_ViewBinding implements Unbinder {
  private FragmentKLineBase target;

  @UiThread
  public FragmentKLineBase_ViewBinding(FragmentKLineBase target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, here
    // KLineViewSupportCrash, ViewGroup and TextView.
    target.kvView = Utils.findRequiredViewAsType(source, R.id.kv_view, "field 'kvView'", KLineViewSupportCrash.class);
    target.vgStockDiejia = Utils.findRequiredViewAsType(source, R.id.vg_stock_diejia, "field 'vgStockDiejia'", ViewGroup.class);
    target.tvDiejiaStock = Utils.findRequiredViewAsType(source, R.id.tv_diejia_stock, "field 'tvDiejiaStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKLineBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw IllegalStateException.
    this.target = null;

    target.kvView = null;
    target.vgStockDiejia = null;
    target.tvDiejiaStock = null;
  }
}
