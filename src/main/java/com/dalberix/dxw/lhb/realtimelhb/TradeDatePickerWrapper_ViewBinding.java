/*
 * Connects a TradeDatePickerWrapper to its date text and its left and right arrow images, all
 * found under the given source view. Clicks on each of the three views go to the target's single
 * onViewClicked method, which receives the clicked view. The constructor runs on the UI thread and
 * keeps each clicked view so that unbind can later detach its listener. unbind may run only once.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TradeDatePickerWrapper_ViewBinding implements Unbinder {
  private TradeDatePickerWrapper target;

  /**
   * Kept apart from the target's field so unbind can still reach this view to remove its click
   * listener.
   */
  private View tvDateView;

  @UiThread
  public TradeDatePickerWrapper_ViewBinding(final TradeDatePickerWrapper target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain tv_date; castView
    // then fails if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops extra taps that land before the current click has been
    // handled, so one quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  private View ivLeftView;

  private View ivRightView;

  @Override
  @CallSuper
  public void unbind() {
    TradeDatePickerWrapper target = this.target;
    // A second unbind call fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Listeners are removed before the references are dropped, so the old views no longer call
    // back into the target.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
