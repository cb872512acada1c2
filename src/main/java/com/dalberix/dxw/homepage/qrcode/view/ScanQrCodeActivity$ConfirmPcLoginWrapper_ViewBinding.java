/*
 * Links the confirm-login panel's two controls to ScanQrCodeActivity.ConfirmPcLoginWrapper. The
 * constructor looks up btn_confirm and tv_cancel under the given root and assigns them to the
 * wrapper's fields. Both controls get debouncing click listeners that forward to onViewClicked.
 * unbind reverses these steps exactly once.
 */
package com.dalberix.dxw.homepage.qrcode.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ScanQrCodeActivity$ConfirmPcLoginWrapper_ViewBinding implements Unbinder {
  private ScanQrCodeActivity.ConfirmPcLoginWrapper target;

  private View btnConfirmView;

  private View tvCancelView;

  @UiThread
  public ScanQrCodeActivity$ConfirmPcLoginWrapper_ViewBinding(ScanQrCodeActivity.ConfirmPcLoginWrapper target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout;
    // castView checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Repeated clicks are debounced before they reach onViewClicked, which sends the confirm
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrCodeActivity.ConfirmPcLoginWrapper target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.tvCancel = null;

    // The listeners are detached from the views kept in fields so the views stop holding
    // references back to the wrapper.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
