/*
 * Looks up the header layout, refresh container and list views of a WeitoListViewPart in the
 * source view and stores them in the target's fields. Butterknife's findRequiredViewAsType throws
 * if an id is missing or has another view type. unbind then clears those same three fields.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeitoListViewPart_ViewBinding implements Unbinder {
  private WeitoListViewPart target;

  @UiThread
  public WeitoListViewPart_ViewBinding(WeitoListViewPart target, View source) {
    this.target = target;

    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", ListLinearLayout.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeitoListViewPart target = this.target;
    // Unbinding works once: the first call nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHead = null;
    target.slParent = null;
    target.rvContent = null;
  }
}
