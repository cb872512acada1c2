/*
 * Connects the alert row Holder's six view fields to the views with matching ids in the row
 * layout, and clears them again. The constructor looks each id up in the source view, and the
 * lookup fails with the field name in its message if a view is missing or, for the typed lookups,
 * of the wrong class. unbind works once per binding: it nulls target first, so a second call finds
 * it null and throws instead of touching the holder again.
 */
package com.dalberix.dxw.event.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.event.adapter.EventAlertAdapter.Holder;

public class EventAlertAdapter$Holder_ViewBinding implements Unbinder {
  private Holder target;

  @UiThread
  public EventAlertAdapter$Holder_ViewBinding(Holder target, View source) {
    this.target = target;

    target.tvAlertTime = Utils.findRequiredViewAsType(source, R.id.tv_alert_time, "field 'tvAlertTime'", TextView.class);
    target.llAlertTags = Utils.findRequiredViewAsType(source, R.id.ll_alert_tags, "field 'llAlertTags'", LinearLayout.class);
    target.vgAlertTitle = Utils.findRequiredViewAsType(source, R.id.vg_alert_title, "field 'vgAlertTitle'", FrameLayout.class);
    target.vgAlertContent = Utils.findRequiredViewAsType(source, R.id.vg_alert_content, "field 'vgAlertContent'", FrameLayout.class);
    target.glAlertStocks = Utils.findRequiredViewAsType(source, R.id.gl_alert_stocks, "field 'glAlertStocks'", GridLayout.class);
    // The bottom line stays a plain View, so this lookup does no type check.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlertTime = null;
    target.llAlertTags = null;
    target.vgAlertTitle = null;
    target.vgAlertContent = null;
    target.glAlertStocks = null;
    target.vBottomLine = null;
  }
}
