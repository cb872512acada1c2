/*
 * Fills the activity's annotated view fields by looking up each id under a source view. The
 * one-argument constructor uses the activity window's decor view as that source. Each lookup fails
 * with its quoted field description if the view is missing or of the wrong type. unbind sets every
 * assigned field to null and can run only once.
 */
package com.dalberix.dxw.homepage.qrcode.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;

public class ScanQrCodeActivity_ViewBinding implements Unbinder {
  private ScanQrCodeActivity target;

  @UiThread
  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
    // Delegates to the two-argument constructor, which searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both requires the id to be present and casts the view to the given
    // class, so a mismatched layout fails here rather than on first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeView'", DecoratedBarcodeView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvDefault1 = Utils.findRequiredViewAsType(source, R.id.tv_default1, "field 'tvDefault1'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrCodeActivity target = this.target;
    // target is cleared before the fields are, so a repeated unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to its views; any later use of them in
    // the activity throws NullPointerException.
    target.titleBar = null;
    target.barcodeView = null;
    target.llDefault = null;
    target.tvDefault1 = null;
    target.llResult = null;
    target.tvStatus = null;
    target.btnRefresh = null;
  }
}
