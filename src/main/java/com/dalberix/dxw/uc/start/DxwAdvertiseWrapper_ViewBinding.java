/*
 * Connects DxwAdvertiseWrapper's four view fields to views found by id in source. It routes clicks
 * on ll_skip and rl_participation into onViewClicked. The two clickable views are kept in fields
 * so unbind() can detach their listeners. unbind() nulls everything and may run only once, and a
 * second call throws.
 */
package com.dalberix.dxw.uc.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DxwAdvertiseWrapper_ViewBinding implements Unbinder {
  private DxwAdvertiseWrapper target;

  /**
   * These are kept only so unbind() can remove the click listeners.
   */
  private View rlParticipationView;

  private View llSkipView;

  @UiThread
  public DxwAdvertiseWrapper_ViewBinding(final DxwAdvertiseWrapper target, View source) {
    this.target = target;

    View view;
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    // The description names both the field and the click method. It is used in the error thrown
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_participation, "field 'rlParticipation' and method 'onViewClicked'");
    // castView checks the found view is a RelativeLayout and throws with the given description if
    // it is not.
    target.rlParticipation = Utils.castView(view, R.id.rl_participation, "field 'rlParticipation'", RelativeLayout.class);
    rlParticipationView = view;
    // The debouncing listener stops a rapid double tap from running the tap-through twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_skip, "field 'llSkip' and method 'onViewClicked'");
    target.llSkip = Utils.castView(view, R.id.ll_skip, "field 'llSkip'", LinearLayout.class);
    llSkipView = view;
    // Skip uses the same handler. onViewClicked tells the two apart by view id.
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
    DxwAdvertiseWrapper target = this.target;
    // target is nulled first, so a repeated unbind() fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.rlParticipation = null;
    target.ivBg = null;
    target.llSkip = null;

    // Removing the listeners means the views no longer keep the wrapper reachable through the
    // anonymous listeners.
    rlParticipationView.setOnClickListener(null);
    rlParticipationView = null;
    llSkipView.setOnClickListener(null);
    llSkipView = null;
  }
}
