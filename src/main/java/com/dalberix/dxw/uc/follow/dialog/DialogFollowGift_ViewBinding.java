/*
 * Wires DialogFollowGift's view fields and close button to views found in a source view, and fails
 * if any required view is missing or of the wrong type. unbind() nulls those fields and the close
 * listener.
 */
package com.dalberix.dxw.uc.follow.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogFollowGift_ViewBinding implements Unbinder {
  private DialogFollowGift target;

  private View viewClose;

  @UiThread
  public DialogFollowGift_ViewBinding(DialogFollowGift target) {
    // With no source view given, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogFollowGift_ViewBinding(final DialogFollowGift target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewClose = view;
    // The debouncing listener suppresses rapid repeated clicks, so quick taps on close reach
    // onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFollowGift target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind() hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.lvList = null;
    target.tvGet = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
