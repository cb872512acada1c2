/*
 * Connects the annotated fields of DialogFragmentHotEvent to views in its inflated layout and
 * wires the close icon to onClose. unbind reverses the connection and can run only once.
 */
package com.dalberix.dxw.kline.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogFragmentHotEvent_ViewBinding implements Unbinder {
  private DialogFragmentHotEvent target;

  private View closeView;

  @UiThread
  public DialogFragmentHotEvent_ViewBinding(final DialogFragmentHotEvent target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when an id is
    // missing or its view has another type, so the layout ids and the field types must stay in
    // step.
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers onClose only once.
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
    DialogFragmentHotEvent target = this.target;
    // A second unbind throws because the first one cleared target; clearing the fields and the
    // listener ends the references between the views and the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockName = null;
    target.tvViewDetail = null;
    target.gvList = null;
    target.vgContent = null;
    target.tvTitle = null;
    target.tvContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
