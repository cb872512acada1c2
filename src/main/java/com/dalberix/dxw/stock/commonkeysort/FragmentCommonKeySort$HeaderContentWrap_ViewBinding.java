/*
 * Looks up rv_header_list in the inflated source view and stores it in
 * HeaderContentWrap.rvHeaderList; unbind clears that field and the target reference.
 */
package com.dalberix.dxw.stock.commonkeysort;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentCommonKeySort$HeaderContentWrap_ViewBinding implements Unbinder {
  private FragmentCommonKeySort.HeaderContentWrap target;

  @UiThread
  public FragmentCommonKeySort$HeaderContentWrap_ViewBinding(
      FragmentCommonKeySort.HeaderContentWrap target, View source) {
    this.target = target;

    // Throws if rv_header_list is absent from the source or is not a RecyclerView.
    target.rvHeaderList = Utils.findRequiredViewAsType(source, R.id.rv_header_list, "field 'rvHeaderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCommonKeySort.HeaderContentWrap target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHeaderList = null;
  }
}
