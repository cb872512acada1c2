/*
 * Binds LhbActivity's back control through ButterKnife: the constructor finds the required view
 * iv_back in the given source view and forwards its debounced clicks to target.onBack, and unbind
 * detaches that listener and drops both references.
 */
package com.dalberix.dxw.lhb.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LhbActivity_ViewBinding implements Unbinder {
  private LhbActivity target;

  private View viewBack;

  @UiThread
  public LhbActivity_ViewBinding(LhbActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so iv_back must
    // already be in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LhbActivity_ViewBinding(final LhbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LhbActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
