/*
 * Binds the floating panel's five views to the wrapper's fields: both arrow toggles, the
 * collapsible container and its two text actions. Unbind nulls every field so the wrapper no
 * longer holds the views. Each lookup is by id and requires the view to exist with the declared
 * type, so a layout missing one of these ids fails at bind time rather than later. The constructor
 * must run before the wrapper installs any click listeners.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentKLineDay$FloatWrap_ViewBinding implements Unbinder {
  private FragmentKLineDay.FloatWrap target;

  @UiThread
  public FragmentKLineDay$FloatWrap_ViewBinding(FragmentKLineDay.FloatWrap target, View source) {
    this.target = target;

    target.ivFlowViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_flow_arrow_left, "field 'ivFlowViewLeft'", ImageView.class);
    target.ivFlowViewRight = Utils.findRequiredViewAsType(source, R.id.iv_flow_arrow_right, "field 'ivFlowViewRight'", ImageView.class);
    target.vgFlowParent = Utils.findRequiredViewAsType(source, R.id.vg_float_parent, "field 'vgFlowParent'", ViewGroup.class);
    target.tvHistoryMinite = Utils.findRequiredViewAsType(source, R.id.tv_history_minite, "field 'tvHistoryMinite'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKLineDay.FloatWrap target = this.target;
    // A repeated unbind throws instead of silently doing nothing, which exposes mismatched bind
    // and unbind calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlowViewLeft = null;
    target.ivFlowViewRight = null;
    target.vgFlowParent = null;
    target.tvHistoryMinite = null;
    target.tvSet = null;
  }
}
