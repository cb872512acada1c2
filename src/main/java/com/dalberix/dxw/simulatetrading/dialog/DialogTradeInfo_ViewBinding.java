/*
 * ButterKnife binder for DialogTradeInfo: the constructor finds the title, list, OK, cancel and
 * divider views by id and stores them in the dialog's fields, and unbind nulls them all.
 */
package com.dalberix.dxw.simulatetrading.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogTradeInfo_ViewBinding implements Unbinder {
  private DialogTradeInfo target;

  @UiThread
  public DialogTradeInfo_ViewBinding(DialogTradeInfo target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The divider is only needed as a plain View, so its lookup checks presence but not type.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTradeInfo target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvList = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.vLine = null;
  }
}
