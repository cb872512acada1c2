/*
 * Wires the three views of an IndexGroupAdapter.Holder to their layout ids and later releases
 * them. The constructor looks up each required view in source by id and checks its type, failing
 * when a view is absent or mismatched. unbind clears the same fields and may run only once per
 * binding.
 */
package com.dalberix.dxw.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class IndexGroupAdapter$Holder_ViewBinding implements Unbinder {
  private IndexGroupAdapter.Holder target;

  @UiThread
  public IndexGroupAdapter$Holder_ViewBinding(IndexGroupAdapter.Holder target, View source) {
    this.target = target;

    target.tvIndexTitle = Utils.findRequiredViewAsType(source, R.id.tv_index_title, "field 'tvIndexTitle'", TextView.class);
    target.tvIndexMore = Utils.findRequiredViewAsType(source, R.id.tv_index_more, "field 'tvIndexMore'", TextView.class);
    target.rvIndexList = Utils.findRequiredViewAsType(source, R.id.rv_index_list, "field 'rvIndexList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexGroupAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexTitle = null;
    target.tvIndexMore = null;
    target.rvIndexList = null;
  }
}
