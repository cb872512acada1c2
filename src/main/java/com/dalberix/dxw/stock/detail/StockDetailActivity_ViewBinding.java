/*
 * Binds a StockDetailActivity's status bar view and title bar to its fields and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content is set, or the required lookups fail. The two-argument form accepts any root
 * view.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockDetailActivity_ViewBinding implements Unbinder {
  private StockDetailActivity activity;

  @UiThread
  public StockDetailActivity_ViewBinding(StockDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public StockDetailActivity_ViewBinding(StockDetailActivity activity, View source) {
    this.activity = activity;

    // vStatusBar is bound as a plain View with no type check, while titleBar must be a ViewGroup.
    activity.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.vStatusBar = null;
    activity.titleBar = null;
  }
}
