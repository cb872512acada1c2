/*
 * Binds the scroll view and the previous-day and next-day text views of the main history-minute
 * layout to a MainLayoutWrapper, and clears them on unbind. It follows the content binding's
 * pattern: required lookups by id in the constructor and a one-time release in unbind.
 */
package com.dalberix.dxw.stock.historyminute;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XScrollView;

public class HistoryMinuteView$MainLayoutWrapper_ViewBinding implements Unbinder {
  private HistoryMinuteView.MainLayoutWrapper target;

  @UiThread
  public HistoryMinuteView$MainLayoutWrapper_ViewBinding(HistoryMinuteView.MainLayoutWrapper target, View source) {
    this.target = target;

    target.mXScrollView = Utils.findRequiredViewAsType(source, R.id.xsv_history_minute, "field 'mXScrollView'", XScrollView.class);
    target.txtLastDay = Utils.findRequiredViewAsType(source, R.id.txt_last_day, "field 'txtLastDay'", TextView.class);
    target.txtNextDay = Utils.findRequiredViewAsType(source, R.id.txt_next_day, "field 'txtNextDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMinuteView.MainLayoutWrapper target = this.target;
    // Because the first call nulls the target, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXScrollView = null;
    target.txtLastDay = null;
    target.txtNextDay = null;
  }
}
