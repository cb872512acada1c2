/*
 * Connects the three text fields of AIDiagnosisInstructionAdapter.Holder to views in a row by id,
 * and unbind clears them again. ButterKnife.bind in the Holder constructor creates this binder, so
 * these ids must exist in the row layout.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AIDiagnosisInstructionAdapter$Holder_ViewBinding implements Unbinder {
  private AIDiagnosisInstructionAdapter.Holder holder;

  @UiThread
  public AIDiagnosisInstructionAdapter$Holder_ViewBinding(AIDiagnosisInstructionAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails with an error naming the field if the id is missing or the view is not a
    // TextView.
    holder.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    holder.tvItemScore = Utils.findRequiredViewAsType(source, R.id.tv_item_score, "field 'tvItemScore'", TextView.class);
    holder.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_desc, "field 'tvItemDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDiagnosisInstructionAdapter.Holder holder = this.holder;
    // A second unbind throws because the first call already dropped the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvItemTitle = null;
    holder.tvItemScore = null;
    holder.tvItemDesc = null;
  }
}
