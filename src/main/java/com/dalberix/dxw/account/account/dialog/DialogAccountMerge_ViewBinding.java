/*
 * Connects a DialogAccountMerge to its six views: each one is looked up in a source view and
 * stored on the dialog, and unbind clears them all. The binding keeps the dialog only until
 * unbind, which detaches it first, so a second call throws.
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

public class DialogAccountMerge_ViewBinding implements Unbinder {
  private DialogAccountMerge dialog;

  @UiThread
  public DialogAccountMerge_ViewBinding(DialogAccountMerge dialog) {
    // The one-argument form searches the decor view of the window, while initView passes the newly
    // inflated layout instead.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogAccountMerge_ViewBinding(DialogAccountMerge dialog, View source) {
    this.dialog = dialog;

    dialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    dialog.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    dialog.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    dialog.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The id tv_cancel decides which view is found; the field that receives it is named tvCancle.
    dialog.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancle'", TextView.class);
    dialog.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAccountMerge dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.tvTitle = null;
    dialog.tvDesc = null;
    dialog.lvList = null;
    dialog.tvTips = null;
    dialog.tvCancle = null;
    dialog.tvOk = null;
  }
}
