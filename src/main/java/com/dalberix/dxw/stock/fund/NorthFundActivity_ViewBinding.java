/*
 * Wires the back button of NorthFundActivity to its onBack method and removes that wiring on
 * unbind. The one-argument constructor searches from the window's decor view. The view iv_back is
 * required and is kept in backView so unbind can clear its listener.
 */
package com.dalberix.dxw.stock.fund;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class NorthFundActivity_ViewBinding implements Unbinder {
  private NorthFundActivity target;

  private View backView;

  @UiThread
  public NorthFundActivity_ViewBinding(NorthFundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NorthFundActivity_ViewBinding(final NorthFundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so a fast double tap
    // calls onBack, and thus finish, only once.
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
    NorthFundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous listener's hold on the activity, and a second
    // unbind throws above before reaching here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
