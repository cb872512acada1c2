/*
 * Looks up the sort row's tv_text TextView and v_line divider in the given view and stores them in
 * the holder; unbind nulls both. A missing id or a non-TextView at tv_text makes the constructor
 * throw, and calling unbind twice throws IllegalStateException.
 */
package com.dalberix.dxw.cangwei.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SearchSortAdapter$Holder_ViewBinding implements Unbinder {
  private SearchSortAdapter.Holder target;

  @UiThread
  public SearchSortAdapter$Holder_ViewBinding(SearchSortAdapter.Holder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSortAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.vLine = null;
  }
}
