/*
 * Binds the six views of one all-warnings row into a WarnAllListAdapter.Holder, and later releases
 * them. The constructor fills the holder's fields from the row view. unbind clears those fields
 * and can succeed only once per binding instance.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class WarnAllListAdapter$Holder_ViewBinding implements Unbinder {
  private WarnAllListAdapter.Holder target;

  @UiThread
  public WarnAllListAdapter$Holder_ViewBinding(WarnAllListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup searches the source view's tree by id and requires a view of the given class. If
    // the id is missing or the class does not match, ButterKnife fails, and the quoted field name
    // appears in its error message.
    target.vgWarnParent = Utils.findRequiredViewAsType(source, R.id.vg_warn_parent, "field 'vgWarnParent'", ViewGroup.class);
    target.cbCheckState = Utils.findRequiredViewAsType(source, R.id.cb_check_state, "field 'cbCheckState'", CheckBox.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tvStockCode'", TextView.class);
    target.tvEidt = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEidt'", TextView.class);
    target.lvWarnList = Utils.findRequiredViewAsType(source, R.id.lv_warn_list, "field 'lvWarnList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnAllListAdapter.Holder target = this.target;
    // target is read and set to null before the fields are cleared, so a second unbind call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgWarnParent = null;
    target.cbCheckState = null;
    target.tvStockName = null;
    target.tvStockCode = null;
    target.tvEidt = null;
    target.lvWarnList = null;
  }
}
