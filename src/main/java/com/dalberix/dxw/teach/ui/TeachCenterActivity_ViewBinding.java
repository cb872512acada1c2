/*
 * Binds TeachCenterActivity's two list views and its back icon, from either the activity's decor
 * view or a given source view, and releases them in unbind. A missing id or a wrong view type
 * fails with an error that names the field or method.
 */
package com.dalberix.dxw.teach.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TeachCenterActivity_ViewBinding implements Unbinder {
  private TeachCenterActivity target;

  private View backView;

  @UiThread
  public TeachCenterActivity_ViewBinding(TeachCenterActivity target) {
    // With no source view given, lookups run against the window's decor view, which contains the
    // whole layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachCenterActivity_ViewBinding(final TeachCenterActivity target, View source) {
    this.target = target;

    View view;
    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lvMain'", ListView.class);
    target.lvSub = Utils.findRequiredViewAsType(source, R.id.lv_sub, "field 'lvSub'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // Debouncing drops fast repeat taps on the back icon, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachCenterActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMain = null;
    target.lvSub = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
