/*
 * Binds and releases the five views of a MarketMoodIndicatorAdapter.Holder. The constructor looks
 * each view up by id in the source view and writes it straight into the holder's fields. unbind
 * later clears them, and it must run at most once per binding.
 */
package com.dalberix.dxw.startmarket.ztkp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MarketMoodIndicatorAdapter$Holder_ViewBinding implements Unbinder {
  private MarketMoodIndicatorAdapter.Holder target;

  @UiThread
  public MarketMoodIndicatorAdapter$Holder_ViewBinding(MarketMoodIndicatorAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from the inflated layout or the
    // view has a different type, so a layout change shows up at bind time rather than as a later
    // null.
    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvBan = Utils.findRequiredViewAsType(source, R.id.tv_ban, "field 'tvBan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMoodIndicatorAdapter.Holder target = this.target;
    // target is cleared before the fields are, so a second unbind hits this check and throws
    // instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgParent = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPercent = null;
    target.tvBan = null;
  }
}
