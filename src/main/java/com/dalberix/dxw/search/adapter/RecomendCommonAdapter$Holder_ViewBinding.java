/*
 * Connects RecomendCommonAdapter.Holder's fields tvNum, tvText and tvTag to the TextViews tv_num,
 * tv_text and tv_tag in the row view. Construction fails if any of these views is missing or has
 * the wrong type. unbind nulls the fields and may be called at most once.
 */
package com.dalberix.dxw.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RecomendCommonAdapter$Holder_ViewBinding implements Unbinder {
  private RecomendCommonAdapter.Holder target;

  @UiThread
  public RecomendCommonAdapter$Holder_ViewBinding(RecomendCommonAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomendCommonAdapter.Holder target = this.target;
    // Because the stored target is nulled first, a repeated unbind call reaches this check and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvText = null;
    target.tvTag = null;
  }
}
