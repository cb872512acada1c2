/*
 * Binds the date text view of a DealDayAdapter header holder and later releases it. The
 * constructor looks the view up in the given source view, and unbind clears it so the view is no
 * longer held.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DealDayAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private DealDayAdapter.HeaderHolder target;

  @UiThread
  public DealDayAdapter$HeaderHolder_ViewBinding(DealDayAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealDayAdapter.HeaderHolder target = this.target;
    // A second unbind on the same object throws, because target is already null after the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
