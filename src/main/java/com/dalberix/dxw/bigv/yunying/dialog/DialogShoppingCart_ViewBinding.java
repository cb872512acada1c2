/*
 * Connects DialogShoppingCart's title, close button and product list fields to the views of its
 * inflated layout. DialogShoppingCart.initView triggers this through ButterKnife.bind before it
 * touches any of them. unbind reverses it once, nulling the three fields.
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
 * Binds the views of DialogShoppingCart by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class DialogShoppingCart_ViewBinding implements Unbinder {
  private DialogShoppingCart target;

  @UiThread
  public DialogShoppingCart_ViewBinding(DialogShoppingCart target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogShoppingCart target = this.target;
    // A second unbind finds target already null and fails here, so each binding is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.lvList = null;
  }
}
