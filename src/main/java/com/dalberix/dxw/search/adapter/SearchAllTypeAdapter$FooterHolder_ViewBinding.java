/*
 * Connects a FooterHolder's view-more text field to the TextView with id tv_group_more in the
 * row's view, and clears it again on unbind. The lookup fails if that view is missing or has
 * another type, and the field is named in the error.
 */
package com.dalberix.dxw.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SearchAllTypeAdapter$FooterHolder_ViewBinding implements Unbinder {
  private SearchAllTypeAdapter.FooterHolder target;

  @UiThread
  public SearchAllTypeAdapter$FooterHolder_ViewBinding(SearchAllTypeAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.tvGroupMore = Utils.findRequiredViewAsType(source, R.id.tv_group_more, "field 'tvGroupMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllTypeAdapter.FooterHolder target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupMore = null;
  }
}
