/*
 * Connects ReportActivity's four view fields to views found by ID under a root view, and gives the
 * back button a debounced click listener that calls onBack. unbind reverses this by nulling the
 * fields and removing the listener. It can clear only once.
 */
package com.dalberix.dxw.uc.message.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity activity;

  private View backView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity activity) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.activity = target;

    View view;
    // Each required lookup throws when the ID is missing under the root or the view has another
    // type.
    target.gvReport = Utils.findRequiredViewAsType(source, R.id.gv_report, "field 'gvReport'", GridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    // Keeps the back view so unbind can detach its listener later.
    this.backView = view;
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
    ReportActivity target = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing the activity reference first is what marks this binding as cleared for later
      // calls.
      this.activity = null;
      target.gvReport = null;
      target.etContent = null;
      target.tvReport = null;
      target.tvPhone = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
    }
  }
}
