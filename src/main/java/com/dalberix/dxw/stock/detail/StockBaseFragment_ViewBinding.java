/*
 * Looks up a StockBaseFragment's scroll container and bottom frame in its root view, assigns them
 * to the fragment's fields, and clears them on unbind. Lookup fails if either id is missing or
 * names a view of another type.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XScrollViewChildControlScrollState;

public class StockBaseFragment_ViewBinding implements Unbinder {
  private StockBaseFragment fragment;

  @UiThread
  public StockBaseFragment_ViewBinding(StockBaseFragment fragment, View source) {
    this.fragment = fragment;

    fragment.xview = Utils.findRequiredViewAsType(source, R.id.xscroll_view_content, "field 'xview'", XScrollViewChildControlScrollState.class);
    fragment.flBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'flBottom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockBaseFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference before clearing the fields makes a repeated unbind throw instead of
    // running twice.
    this.fragment = null;

    fragment.xview = null;
    fragment.flBottom = null;
  }
}
