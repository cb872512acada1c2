/*
 * Connects a DialogAccountBindFailed to its views: the constructors find the title, desc, list,
 * tips and OK views in a source view and store them on the dialog, and unbind sets those fields to
 * null. It needs the dialog's layout to exist already, and it can be unbound only once.
 */
package com.dalberix.dxw.account.account.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogAccountBindFailed_ViewBinding implements Unbinder {
  private DialogAccountBindFailed dialog;

  @UiThread
  public DialogAccountBindFailed_ViewBinding(DialogAccountBindFailed dialog) {
    // With no explicit source view, the lookup searches the decor view of the dialog window;
    // initView passes the inflated layout instead, before setView is called.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogAccountBindFailed_ViewBinding(DialogAccountBindFailed dialog, View source) {
    this.dialog = dialog;

    dialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    dialog.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    dialog.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    dialog.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    dialog.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAccountBindFailed dialog = this.dialog;
    if (dialog == null) {
      // The dialog field shows whether the binding is live; it is cleared first, so a second
      // unbind throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.tvTitle = null;
    dialog.tvDesc = null;
    dialog.lvList = null;
    dialog.tvTips = null;
    dialog.tvOk = null;
  }
}
