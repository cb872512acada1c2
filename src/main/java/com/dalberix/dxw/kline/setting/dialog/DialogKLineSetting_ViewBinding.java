/*
 * Connects DialogKLineSetting to its layout: the constructor looks up the title, the settings
 * list, the diejia row and its two text views by id and stores them in the target's fields. It
 * then wires the close view to onClose and the more-settings view to gotoSetging through
 * debouncing listeners that drop rapid repeat clicks. unbind nulls the fields and detaches both
 * listeners.
 */
package com.dalberix.dxw.kline.setting.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;

public class DialogKLineSetting_ViewBinding implements Unbinder {
  private DialogKLineSetting target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View closeView;

  private View settingMoreView;

  @UiThread
  public DialogKLineSetting_ViewBinding(final DialogKLineSetting target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // contain all of these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", ListLinearLayout.class);
    target.vgDiejia = Utils.findRequiredViewAsType(source, R.id.vg_diejia, "field 'vgDiejia'", ViewGroup.class);
    target.tvDiejiaTitle = Utils.findRequiredViewAsType(source, R.id.tv_diejia_title, "field 'tvDiejiaTitle'", TextView.class);
    target.tvDiejiaStock = Utils.findRequiredViewAsType(source, R.id.tv_diejia_stock, "field 'tvDiejiaStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_setting_more, "method 'gotoSetging'");
    settingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetging();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogKLineSetting target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSetting = null;
    target.vgDiejia = null;
    target.tvDiejiaTitle = null;
    target.tvDiejiaStock = null;

    closeView.setOnClickListener(null);
    closeView = null;
    settingMoreView.setOnClickListener(null);
    settingMoreView = null;
  }
}
