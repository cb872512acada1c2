/*
 * Connects DialogKLineSettingDiejia to its layout: the constructor looks up the title text and
 * list views by id and fills the target's fields, then wires the close view to onClose through a
 * debouncing listener that drops rapid repeat clicks. unbind nulls those fields and detaches the
 * listener.
 */
package com.dalberix.dxw.kline.setting.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class DialogKLineSettingDiejia_ViewBinding implements Unbinder {
  private DialogKLineSettingDiejia target;

  private View closeView;

  @UiThread
  public DialogKLineSettingDiejia_ViewBinding(final DialogKLineSettingDiejia target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", ListLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogKLineSettingDiejia target = this.target;
    // A second unbind finds target already null and throws, so a binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llStock = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
