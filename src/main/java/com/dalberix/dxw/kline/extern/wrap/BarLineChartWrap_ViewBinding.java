/*
 * Fills the five view fields of a BarLineChartWrap from a source view and nulls them on unbind.
 * The header row uses an optional lookup, so llHeader is null when the layout lacks ll_header,
 * which is why init checks it. The other four views are required lookups. A second unbind call
 * throws.
 */
package com.dalberix.dxw.kline.extern.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.dalberix.library.kline.widget.KLineView;

public class BarLineChartWrap_ViewBinding implements Unbinder {
  private BarLineChartWrap target;

  @UiThread
  public BarLineChartWrap_ViewBinding(BarLineChartWrap target, View source) {
    this.target = target;

    target.llHeader = Utils.findOptionalViewAsType(source, R.id.ll_header, "field 'llHeader'", ListLinearLayout.class);
    target.kvView = Utils.findRequiredViewAsType(source, R.id.kv_view, "field 'kvView'", KLineView.class);
    target.vgPop = Utils.findRequiredViewAsType(source, R.id.vg_pop, "field 'vgPop'", ViewGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarLineChartWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeader = null;
    // clear and init use kvView, so neither may run on the wrapper after unbind.
    target.kvView = null;
    target.vgPop = null;
    target.tvTime = null;
    target.llPop = null;
  }
}
