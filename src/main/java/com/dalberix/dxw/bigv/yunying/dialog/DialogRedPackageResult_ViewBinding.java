/*
 * Fills the seven view fields of a DialogRedPackageResult from an inflated layout and clears them
 * again. The constructor looks each id up in source and casts it to the field's type. unbind drops
 * the link to the target and nulls every field, so the dialog's views can be collected. Binding
 * and unbinding pair one to one, and a second unbind throws.
 */
package com.dalberix.dxw.bigv.yunying.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of DialogRedPackageResult by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class DialogRedPackageResult_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private DialogRedPackageResult target;

  @UiThread
  public DialogRedPackageResult_ViewBinding(DialogRedPackageResult target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftTop = Utils.findRequiredViewAsType(source, R.id.tv_left_top, "field 'tvLeftTop'", TextView.class);
    target.tvRightTop = Utils.findRequiredViewAsType(source, R.id.tv_right_top, "field 'tvRightTop'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.lvUsers = Utils.findRequiredViewAsType(source, R.id.lv_users, "field 'lvUsers'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRedPackageResult target = this.target;
    // The target is read into a local before the field is nulled, so the dialog's fields can still
    // be cleared below, while a repeated unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvLeftTop = null;
    target.tvRightTop = null;
    target.tvLeftTime = null;
    target.tvView = null;
    target.lvUsers = null;
  }
}
