/*
 * Binds the close icon and grid of a StockBaseFragment.BondDialogWrap from its inflated dialog
 * view, and clears both fields on unbind. Both lookups are required, so the dialog layout must
 * contain both ids.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockBaseFragment$BondDialogWrap_ViewBinding implements Unbinder {
  private StockBaseFragment.BondDialogWrap target;

  @UiThread
  public StockBaseFragment$BondDialogWrap_ViewBinding(StockBaseFragment.BondDialogWrap target,
      View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockBaseFragment.BondDialogWrap target = this.target;
    // Unbinding twice throws IllegalStateException, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.gvList = null;
  }
}
