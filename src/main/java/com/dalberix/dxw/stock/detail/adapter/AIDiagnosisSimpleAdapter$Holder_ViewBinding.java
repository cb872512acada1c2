/*
 * Assigns the key and value TextViews of AIDiagnosisSimpleAdapter.Holder from a row view and nulls
 * them on unbind. Each lookup fails, naming the field, if the id is missing or its view is not a
 * TextView.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AIDiagnosisSimpleAdapter$Holder_ViewBinding implements Unbinder {
  private AIDiagnosisSimpleAdapter.Holder holder;

  @UiThread
  public AIDiagnosisSimpleAdapter$Holder_ViewBinding(AIDiagnosisSimpleAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    holder.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDiagnosisSimpleAdapter.Holder holder = this.holder;
    // Unbinding twice throws because the first call drops the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvKey = null;
    holder.tvValue = null;
  }
}
