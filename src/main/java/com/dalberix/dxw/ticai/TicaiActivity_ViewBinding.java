/*
 * Assigns TicaiActivity's status-bar spacer and back icon from a root view, failing at once if
 * either id is missing. unbind nulls both fields again and throws if the bindings were already
 * cleared.
 */
package com.dalberix.dxw.ticai;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TicaiActivity_ViewBinding implements Unbinder {
  private TicaiActivity target;

  @UiThread
  public TicaiActivity_ViewBinding(TicaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicaiActivity_ViewBinding(TicaiActivity target, View source) {
    this.target = target;

    // The spacer is bound as a plain View, so no cast check is done, unlike the ImageView check on
    // the back icon.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.ivBack = null;
  }
}
