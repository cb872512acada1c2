/*
 * Wires the back icon of KaihuEventActivity to onBack and removes that wiring on unbind.
 */
package com.dalberix.dxw.trade.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class KaihuEventActivity_ViewBinding implements Unbinder {
  private KaihuEventActivity target;

  private View source;

  /**
   * Uses the decor view of the window as the search root, so iv_back may sit anywhere in the
   * activity layout.
   */
  @UiThread
  public KaihuEventActivity_ViewBinding(KaihuEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaihuEventActivity_ViewBinding(final KaihuEventActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    this.source = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so quick double taps do not each call
    // onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KaihuEventActivity target = this.target;
    // Throws on a second unbind; otherwise it clears the listener so the view no longer calls into
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    source.setOnClickListener(null);
    source = null;
  }
}
