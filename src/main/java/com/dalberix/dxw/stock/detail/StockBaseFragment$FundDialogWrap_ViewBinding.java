/*
 * Binds the close icon and grid of a StockBaseFragment.FundDialogWrap and clears them on unbind.
 * It uses the same ids as the bond dialog binding because both wrappers inflate the same dialog
 * layout.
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

public class StockBaseFragment$FundDialogWrap_ViewBinding implements Unbinder {
  private StockBaseFragment.FundDialogWrap target;

  @UiThread
  public StockBaseFragment$FundDialogWrap_ViewBinding(StockBaseFragment.FundDialogWrap target,
      View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockBaseFragment.FundDialogWrap target = this.target;
    // Throws on a second unbind because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.gvList = null;
  }
}
