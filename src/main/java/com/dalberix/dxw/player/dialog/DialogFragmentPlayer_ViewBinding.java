/*
 * Binds DialogFragmentPlayer's container view and back-button click when constructed, and undoes
 * both in unbind.
 */
package com.dalberix.dxw.player.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogFragmentPlayer_ViewBinding implements Unbinder {
  private DialogFragmentPlayer target;

  private View backView;

  @UiThread
  public DialogFragmentPlayer_ViewBinding(final DialogFragmentPlayer target, View source) {
    this.target = target;

    View view;
    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.vg_container, "field 'vgContainer'", ViewGroup.class);
    // If the layout has no iv_back view, findRequiredView throws, and its message names the onBack
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentPlayer target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContainer = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
