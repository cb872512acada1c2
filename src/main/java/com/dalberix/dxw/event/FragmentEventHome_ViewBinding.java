/*
 * Binds FragmentEventHome's four view fields from the inflated layout and routes the back icon's
 * clicks to onBack; unbind reverses all of it. The back view is also kept in viewIvBack so that
 * unbind can remove its click listener.
 */
package com.dalberix.dxw.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentEventHome_ViewBinding implements Unbinder {
  private FragmentEventHome target;

  private View viewIvBack;

  @UiThread
  public FragmentEventHome_ViewBinding(final FragmentEventHome target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that come too close after one another, so a fast
    // double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.ivTeach = Utils.findRequiredViewAsType(source, R.id.iv_teach, "field 'ivTeach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEventHome target = this.target;
    // Target is cleared on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvEvent = null;
    target.tvAlert = null;
    target.ivTeach = null;

    // Removing the listener stops the view from calling back into an unbound fragment.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
