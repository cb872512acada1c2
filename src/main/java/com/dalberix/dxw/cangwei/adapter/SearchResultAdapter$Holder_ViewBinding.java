/*
 * Fills a search-result holder's four fields, three TextViews and one plain View, from the row
 * view by id, and nulls them again in unbind. Each lookup throws if its id is absent or, for the
 * TextViews, if the view has another type, so the row layout must contain all four ids. unbind
 * works once; a second call throws.
 */
package com.dalberix.dxw.cangwei.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SearchResultAdapter$Holder_ViewBinding implements Unbinder {
  private SearchResultAdapter.Holder target;

  @UiThread
  public SearchResultAdapter$Holder_ViewBinding(SearchResultAdapter.Holder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvText = null;
    target.tvRight = null;
    target.vBottomLine = null;
  }
}
