/*
 * Binds the stock pool fragment's sl_parent SmartRefreshLayout and rv_content RecyclerView from
 * the inflated layout, and fails at bind time if either id is missing or has the wrong type.
 * unbind nulls both fields and clears the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.dalberix.dxw.community.author;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAuthorStockPool_ViewBinding implements Unbinder {
  private FragmentAuthorStockPool target;

  @UiThread
  public FragmentAuthorStockPool_ViewBinding(FragmentAuthorStockPool target, View source) {
    this.target = target;

    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAuthorStockPool target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slParent = null;
    target.rvContent = null;
  }
}
