/*
 * Connects a HeaderHolder's title field to the TextView with id tv_group_title in the row's view,
 * and clears it on unbind. The constructor runs first, and a second unbind throws because target
 * has already been set to null.
 */
package com.dalberix.dxw.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SearchAllTypeAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private SearchAllTypeAdapter.HeaderHolder target;

  @UiThread
  public SearchAllTypeAdapter$HeaderHolder_ViewBinding(SearchAllTypeAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllTypeAdapter.HeaderHolder target = this.target;
    // This guard makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupTitle = null;
  }
}
