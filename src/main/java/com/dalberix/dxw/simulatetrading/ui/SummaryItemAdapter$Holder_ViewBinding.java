/*
 * Fills the four text views of a SummaryItemAdapter.Holder from one item view and clears them on
 * unbind.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of SummaryItemAdapter.Holder by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class SummaryItemAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Dropped by unbind, so the holder is no longer reachable from here.
   */
  private SummaryItemAdapter.Holder target;

  @UiThread
  public SummaryItemAdapter$Holder_ViewBinding(SummaryItemAdapter.Holder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws IllegalStateException, because target is nulled on the first
    // call.
    SummaryItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.tvPercent = null;
    target.tvReset = null;
  }
}
