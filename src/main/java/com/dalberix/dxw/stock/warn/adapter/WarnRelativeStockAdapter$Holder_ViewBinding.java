/*
 * Fills a WarnRelativeStockAdapter.Holder with one row's checkbox and its name and code text
 * views, and unbind releases them. unbind works only once per instance.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class WarnRelativeStockAdapter$Holder_ViewBinding implements Unbinder {
  private WarnRelativeStockAdapter.Holder target;

  @UiThread
  public WarnRelativeStockAdapter$Holder_ViewBinding(WarnRelativeStockAdapter.Holder target,
      View source) {
    this.target = target;

    // The lookup fails, naming the quoted field, when the id is absent or the view is not of the
    // given class.
    target.cbWarnState = Utils.findRequiredViewAsType(source, R.id.cb_warn_state, "field 'cbWarnState'", CheckBox.class);
    target.tvWarnName = Utils.findRequiredViewAsType(source, R.id.tv_warn_name, "field 'tvWarnName'", TextView.class);
    target.tvWarnCode = Utils.findRequiredViewAsType(source, R.id.tv_warn_code, "field 'tvWarnCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnRelativeStockAdapter.Holder target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWarnState = null;
    target.tvWarnName = null;
    target.tvWarnCode = null;
  }
}
