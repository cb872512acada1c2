/*
 * Binds HistoryMinteWrap's views for ButterKnife. The constructor looks up five required views by
 * id and casts each one, and routes clicks on the close icon to target.onClose through a
 * debouncing listener. unbind reverses this.
 */
package com.dalberix.dxw.stock.historyminute;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HistoryMinteWrap_ViewBinding implements Unbinder {
  private HistoryMinteWrap target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View closeView;

  @UiThread
  public HistoryMinteWrap_ViewBinding(final HistoryMinteWrap target, View view) {
    this.target = target;

    View view1;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.tvDay = Utils.findRequiredViewAsType(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.vgKLineContainer = Utils.findRequiredViewAsType(view, R.id.vg_kline_container, "field 'vgKLineContainer'", ViewGroup.class);
    target.tvDayPrev = Utils.findRequiredViewAsType(view, R.id.tv_day_prev, "field 'tvDayPrev'", TextView.class);
    target.tvDayNext = Utils.findRequiredViewAsType(view, R.id.tv_day_next, "field 'tvDayNext'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.iv_close, "method 'onClose'");
    closeView = view1;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // run onClose twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMinteWrap target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvDetail = null;
    target.vgKLineContainer = null;
    target.tvDayPrev = null;
    target.tvDayNext = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
