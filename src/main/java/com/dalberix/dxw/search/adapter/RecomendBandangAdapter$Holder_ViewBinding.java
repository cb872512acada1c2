/*
 * Connects RecomendBandangAdapter.Holder's three TextView fields to the row views tv_num, tv_text
 * and tv_tag, and later releases them. The constructor looks each one up in the source view and
 * fails if a view is missing or is not a TextView. unbind can run only once per binding.
 */
package com.dalberix.dxw.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RecomendBandangAdapter$Holder_ViewBinding implements Unbinder {
  private RecomendBandangAdapter.Holder target;

  @UiThread
  public RecomendBandangAdapter$Holder_ViewBinding(RecomendBandangAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomendBandangAdapter.Holder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call sees null here and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvText = null;
    target.tvTag = null;
  }
}
