/*
 * A ButterKnife-style binder for TabAdapter.TabHolder. The constructor finds the tab TextView in
 * the item view and stores it on the holder, and unbind clears it again. Each instance can be
 * unbound only once.
 */
package com.dalberix.dxw.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TabAdapter$TabHolder_ViewBinding implements Unbinder {
  private TabAdapter.TabHolder holder;

  @UiThread
  public TabAdapter$TabHolder_ViewBinding(TabAdapter.TabHolder holder, View source) {
    this.holder = holder;

    holder.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAdapter.TabHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference before clearing the field makes any second unbind call throw.
    this.holder = null;

    holder.tvTab = null;
  }
}
