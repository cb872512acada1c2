/*
 * Connects the activity's back and search views to its close and goSearch methods through
 * debouncing click listeners, and keeps both views so unbind can detach them again.
 */
package com.dalberix.dxw.startmarket.transaction.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class EventTransactionActivity_ViewBinding implements Unbinder {
  private EventTransactionActivity target;

  private View backView;

  private View searchView;

  @UiThread
  public EventTransactionActivity_ViewBinding(EventTransactionActivity activity) {
    // Searches the whole window's decor view, so the two ids are found anywhere in the activity's
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EventTransactionActivity_ViewBinding(final EventTransactionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.sub_subscribe_back, "method 'close'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so close runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_subscribe_search, "method 'goSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventTransactionActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity through
    // target.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
