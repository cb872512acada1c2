/*
 * Looks up the TextView with id tv_text in a recommend-row view and stores it in the holder's
 * tvText; unbind clears the field again. A missing or wrongly typed view makes the constructor
 * throw, and a second unbind call throws IllegalStateException.
 */
package com.dalberix.dxw.cangwei.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SearchRecommendAdapter$Holder_ViewBinding implements Unbinder {
  private SearchRecommendAdapter.Holder target;

  @UiThread
  public SearchRecommendAdapter$Holder_ViewBinding(SearchRecommendAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecommendAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
