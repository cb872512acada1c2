/*
 * Butterknife binding that fills the activity's titleBar and mXView fields from its view tree. The
 * one-argument constructor searches the window's decor view, and each lookup throws if the id is
 * missing or has another type. unbind() clears both fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.dalberix.dxw.lhb.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XScrollView;

public class EditMessageActivity_ViewBinding implements Unbinder {
  private EditMessageActivity target;

  @UiThread
  public EditMessageActivity_ViewBinding(EditMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMessageActivity_ViewBinding(EditMessageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.mXView = Utils.findRequiredViewAsType(source, R.id.xsv, "field 'mXView'", XScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mXView = null;
  }
}
