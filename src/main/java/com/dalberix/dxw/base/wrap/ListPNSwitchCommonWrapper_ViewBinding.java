/*
 * Wires the three ListPNSwitchCommonWrapper views and their click handling from a root view, and
 * undoes both on unbind. Each view is looked up, cast into the target's field, kept in a private
 * field and given a debouncing listener. All three listeners forward to onViewClicked, which
 * switches on the view id.
 */
package com.dalberix.dxw.base.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ListPNSwitchCommonWrapper_ViewBinding implements Unbinder {
  private ListPNSwitchCommonWrapper target;

  /**
   * Kept apart from the target's fields so that unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View dateView;
  private View leftView;
  private View rightView;

  @UiThread
  public ListPNSwitchCommonWrapper_ViewBinding(final ListPNSwitchCommonWrapper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not step
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPNSwitchCommonWrapper target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Removing the listeners stops the views from calling into the target after unbind.
    dateView.setOnClickListener(null);
    dateView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
