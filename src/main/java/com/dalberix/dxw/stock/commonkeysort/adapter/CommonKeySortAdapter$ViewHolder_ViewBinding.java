/*
 * Finds a row's name label and status checkbox in an item view and stores them in the
 * CommonKeySortAdapter ViewHolder fields, then nulls them on unbind.
 */
package com.dalberix.dxw.stock.commonkeysort.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CommonKeySortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonKeySortAdapter.ViewHolder target;

  @UiThread
  public CommonKeySortAdapter$ViewHolder_ViewBinding(CommonKeySortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw when the id is missing from the inflated row layout.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_status, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonKeySortAdapter.ViewHolder target = this.target;
    // Target is nulled just below, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.checkBox = null;
  }
}
