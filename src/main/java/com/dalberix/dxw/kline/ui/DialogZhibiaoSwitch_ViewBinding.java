/*
 * Binds the title text view and the grid of DialogZhibiaoSwitch and routes taps on the close icon
 * to onClose. The close view is kept in a field so that unbind can remove its listener.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogZhibiaoSwitch_ViewBinding implements Unbinder {
  private DialogZhibiaoSwitch target;

  private View closeView;

  @UiThread
  public DialogZhibiaoSwitch_ViewBinding(final DialogZhibiaoSwitch target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables itself on the
    // main thread, so quick double taps call onClose once.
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
    DialogZhibiaoSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of touching released views.
    this.target = null;

    target.tvTitle = null;
    target.gvList = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
