/*
 * Connects a StockTimeRangeWrap to its views. The constructor finds five views by id under source
 * and stores them in the wrap's fields, and unbind drops them together with the reference to the
 * wrap.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.lhb.realtimelhb.widget.RangeSeekBar;

public class StockTimeRangeWrap_ViewBinding implements Unbinder {
  private StockTimeRangeWrap target;

  @UiThread
  public StockTimeRangeWrap_ViewBinding(StockTimeRangeWrap target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.vgTimeFilter = Utils.findRequiredViewAsType(source, R.id.vg_time_filter, "field 'vgTimeFilter'", ViewGroup.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'", ImageView.class);
    target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tvRestore'", TextView.class);
    target.vgSeekTime = Utils.findRequiredViewAsType(source, R.id.vg_seek_time, "field 'vgSeekTime'", ViewGroup.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'rbTime'", RangeSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockTimeRangeWrap target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTimeFilter = null;
    target.ivFilterArrow = null;
    target.tvRestore = null;
    target.vgSeekTime = null;
    target.rbTime = null;
  }
}
