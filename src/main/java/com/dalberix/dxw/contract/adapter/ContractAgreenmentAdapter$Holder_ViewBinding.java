/*
 * Looks up the agreement row's title text and divider view by id and assigns them to
 * ContractAgreenmentAdapter.Holder, throwing if either is absent. unbind nulls both fields and the
 * target, and a second unbind throws.
 */
package com.dalberix.dxw.contract.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ContractAgreenmentAdapter$Holder_ViewBinding implements Unbinder {
  private ContractAgreenmentAdapter.Holder target;

  @UiThread
  public ContractAgreenmentAdapter$Holder_ViewBinding(ContractAgreenmentAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The divider is kept as a plain View, since only its visibility is changed.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAgreenmentAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vBottomLine = null;
  }
}
