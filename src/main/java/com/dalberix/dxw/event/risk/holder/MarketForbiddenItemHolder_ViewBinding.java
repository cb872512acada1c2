/*
 * Binds MarketForbiddenItemHolder's view fields. The constructor looks up each id in the source
 * view and assigns the result to the holder; it throws if a required view is missing or, for the
 * typed lookups, is of another class. unbind() nulls those fields and clears its target.
 */
package com.dalberix.dxw.event.risk.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MarketForbiddenItemHolder_ViewBinding implements Unbinder {
  private MarketForbiddenItemHolder target;

  @UiThread
  public MarketForbiddenItemHolder_ViewBinding(MarketForbiddenItemHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketForbiddenItemHolder target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvYears = null;
    target.tvDate = null;
    target.vBottomLine = null;
  }
}
