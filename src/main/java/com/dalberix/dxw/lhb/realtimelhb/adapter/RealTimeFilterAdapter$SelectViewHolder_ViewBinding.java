/*
 * Fills a SelectViewHolder's title and right-hand text fields from its item view. Binding throws
 * if either id is absent or is not a TextView. unbind clears both fields once; a later call
 * throws.
 */
package com.dalberix.dxw.lhb.realtimelhb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RealTimeFilterAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  private RealTimeFilterAdapter.SelectViewHolder target;

  @UiThread
  public RealTimeFilterAdapter$SelectViewHolder_ViewBinding(RealTimeFilterAdapter.SelectViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    // The right-hand view is the one the adapter makes clickable to open the option popup.
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'txtRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeFilterAdapter.SelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes this method single-use.
    this.target = null;

    target.txtTitle = null;
    target.txtRight = null;
  }
}
