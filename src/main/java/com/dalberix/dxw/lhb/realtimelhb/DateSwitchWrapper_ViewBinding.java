/*
 * Connects DateSwitchWrapper to its views. The constructor finds the date label and both arrows in
 * source, fails if any of them is missing or of the wrong type, and stores them in the target's
 * fields. It also routes clicks on all three views to onViewClicked. unbind reverses all of this
 * and may be called only once.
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

public class DateSwitchWrapper_ViewBinding implements Unbinder {
  private DateSwitchWrapper target;

  private View viewTvDate;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public DateSwitchWrapper_ViewBinding(final DateSwitchWrapper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // rapid repeated taps trigger a single switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSwitchWrapper target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Removing the click listeners stops the views from holding references back to the wrapper.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
