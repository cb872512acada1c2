/*
 * Fills the name text view and the edit and delete image views of a StrategyEditAdapter.Holder
 * from the source view, and clears these fields on unbind.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StrategyEditAdapter$Holder_ViewBinding implements Unbinder {
  private StrategyEditAdapter.Holder holder;

  @UiThread
  public StrategyEditAdapter$Holder_ViewBinding(StrategyEditAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup passes a field description that ButterKnife uses in its error message when the
    // view is missing or of another type.
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    holder.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a repeated unbind throw instead of clearing fields that are already
    // cleared.
    StrategyEditAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.ivEdit = null;
    holder.ivDelete = null;
  }
}
