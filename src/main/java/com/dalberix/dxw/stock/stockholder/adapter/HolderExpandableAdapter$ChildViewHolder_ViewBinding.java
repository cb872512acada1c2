/*
 * Assigns a ChildViewHolder's four fields from views found by id in the child row, and clears them
 * again on unbind. findRequiredViewAsType fails when an id is absent or the view has another type;
 * the quoted field name labels that failure.
 */
package com.dalberix.dxw.stock.stockholder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HolderExpandableAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private HolderExpandableAdapter.ChildViewHolder target;

  @UiThread
  public HolderExpandableAdapter$ChildViewHolder_ViewBinding(
      HolderExpandableAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txtPercent'", TextView.class);
    target.txtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'txtChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderExpandableAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes the check above throw IllegalStateException
    // on any second unbind, so each binding can be released once.
    this.target = null;

    target.llHead = null;
    target.txtDate = null;
    target.txtPercent = null;
    target.txtChange = null;
  }
}
