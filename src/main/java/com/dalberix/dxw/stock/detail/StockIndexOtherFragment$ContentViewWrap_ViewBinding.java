/*
 * Binds the alert list view of ContentViewWrap from the inflated layout. A missing view makes the
 * lookup fail instead of leaving the field null, and unbind clears the field again.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class StockIndexOtherFragment$ContentViewWrap_ViewBinding implements Unbinder {
  private StockIndexOtherFragment.ContentViewWrap target;

  @UiThread
  public StockIndexOtherFragment$ContentViewWrap_ViewBinding(StockIndexOtherFragment.ContentViewWrap target, View source) {
    this.target = target;

    // The string names the field, for the error raised when the view is absent.
    target.llAlertContent = Utils.findRequiredViewAsType(source, R.id.ll_alert_content, "field 'llAlertContent'", ListLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockIndexOtherFragment.ContentViewWrap target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAlertContent = null;
  }
}
