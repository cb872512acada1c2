/*
 * Binds a RiskEventPartWrap's four view fields to views found by id in a source view. unbind nulls
 * those fields and releases the target, and it may be called only once.
 */
package com.dalberix.dxw.event.risk.wrap;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class RiskEventPartWrap_ViewBinding implements Unbinder {
  private RiskEventPartWrap target;

  @UiThread
  public RiskEventPartWrap_ViewBinding(RiskEventPartWrap target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view has another type. This binding therefore requires all four views in the inflated
    // layout.
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.tlFilter = Utils.findRequiredViewAsType(source, R.id.tl_filter, "field 'tlFilter'", XTabLayout.class);
    target.vLineFilter = Utils.findRequiredView(source, R.id.v_line_filter, "field 'vLineFilter'");
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskEventPartWrap target = this.target;
    // Because the next line clears target, a second unbind finds null here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTabs = null;
    target.tlFilter = null;
    target.vLineFilter = null;
    target.llList = null;
  }
}
