/*
 * Wires the name, value and percent TextViews of an IndexItemAdapter.Holder to their layout ids
 * and clears them on unbind. Each lookup checks that the view exists and is a TextView, failing
 * otherwise. Clearing sets all three fields to null and is allowed only once.
 */
package com.dalberix.dxw.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class IndexItemAdapter$Holder_ViewBinding implements Unbinder {
  private IndexItemAdapter.Holder target;

  @UiThread
  public IndexItemAdapter$Holder_ViewBinding(IndexItemAdapter.Holder target, View source) {
    this.target = target;

    target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tv_index_name, "field 'tvIndexName'", TextView.class);
    target.tvIndexValue = Utils.findRequiredViewAsType(source, R.id.tv_index_value, "field 'tvIndexValue'", TextView.class);
    target.tvIndexPercent = Utils.findRequiredViewAsType(source, R.id.tv_index_percent, "field 'tvIndexPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexItemAdapter.Holder target = this.target;
    // Calling unbind again after the target was cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexName = null;
    target.tvIndexValue = null;
    target.tvIndexPercent = null;
  }
}
