/*
 * Binds and unbinds the footer holder's single TextView: the constructor looks up
 * R.id.txt_sync_optional in the row view and stores it on the holder, and unbind nulls it so the
 * holder no longer references the view.
 */
package com.dalberix.dxw.main.fragment3.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class OptionalNewCHLayoutAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private OptionalNewCHLayoutAdapter.BottomViewHolder target;

  @UiThread
  public OptionalNewCHLayoutAdapter$BottomViewHolder_ViewBinding(
      OptionalNewCHLayoutAdapter.BottomViewHolder target, View source) {
    this.target = target;

    target.txtSyncOptional = Utils.findRequiredViewAsType(source, R.id.txt_sync_optional, "field 'txtSyncOptional'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionalNewCHLayoutAdapter.BottomViewHolder target = this.target;
    // A second unbind call fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSyncOptional = null;
  }
}
