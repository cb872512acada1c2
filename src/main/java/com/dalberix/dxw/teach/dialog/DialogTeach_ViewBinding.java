/*
 * Binds DialogTeach's annotated view fields to views found in the given source view, wires the
 * close icon to onClose, and undoes all of this in unbind. Each lookup is required, so a missing
 * id or a wrong view type fails at bind time with a message naming the field or method.
 */
package com.dalberix.dxw.teach.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.h5.ContentQcgWebView;

public class DialogTeach_ViewBinding implements Unbinder {
  private DialogTeach target;

  /**
   * Kept so unbind can detach the click listener from the close icon.
   */
  private View closeView;

  @UiThread
  public DialogTeach_ViewBinding(final DialogTeach target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", ContentQcgWebView.class);
    target.vgBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'vgBottom'", ViewGroup.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    // The debouncing listener drops rapid repeat taps, so onClose is not run twice in quick
    // succession.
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
    DialogTeach target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wvContent = null;
    target.vgBottom = null;
    target.tvDesc = null;
    target.tvGo = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
