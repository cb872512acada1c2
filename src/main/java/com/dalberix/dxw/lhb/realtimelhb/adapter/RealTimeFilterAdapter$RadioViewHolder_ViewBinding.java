/*
 * Fills a RadioViewHolder's title text and checkbox fields from its item view. Binding fails fast
 * when either id is missing or the view has the wrong type. unbind nulls both fields and may run
 * only once.
 */
package com.dalberix.dxw.lhb.realtimelhb.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RealTimeFilterAdapter$RadioViewHolder_ViewBinding implements Unbinder {
  private RealTimeFilterAdapter.RadioViewHolder target;

  @UiThread
  public RealTimeFilterAdapter$RadioViewHolder_ViewBinding(RealTimeFilterAdapter.RadioViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    // The checkbox id is cb_ratio, and the view must be a CheckBox for the typed lookup to
    // succeed.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_ratio, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeFilterAdapter.RadioViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.checkBox = null;
  }
}
