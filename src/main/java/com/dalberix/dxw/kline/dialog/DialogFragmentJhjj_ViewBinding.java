/*
 * Connects the four text fields of DialogFragmentJhjj to views in its layout and makes the close
 * icon call onClose through a debouncing listener. unbind clears those fields and the listener,
 * and throws if called a second time.
 */
package com.dalberix.dxw.kline.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogFragmentJhjj_ViewBinding implements Unbinder {
  private DialogFragmentJhjj target;

  private View closeView;

  @UiThread
  public DialogFragmentJhjj_ViewBinding(final DialogFragmentJhjj target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException when the id is absent or the view is not a
    // TextView, so the layout must keep all four ids.
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
    target.tvDayPrev = Utils.findRequiredViewAsType(source, R.id.tv_day_prev, "field 'tvDayPrev'", TextView.class);
    target.tvDayNext = Utils.findRequiredViewAsType(source, R.id.tv_day_next, "field 'tvDayNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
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
    DialogFragmentJhjj target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockName = null;
    target.tvViewDetail = null;
    target.tvDayPrev = null;
    target.tvDayNext = null;

    // Removing the listener drops the reference from the close view back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
