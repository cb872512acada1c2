/*
 * Assigns the RecyclerView field of KeySortFragment from the given root view by id, and fails
 * binding if the view is absent or not a RecyclerView. unbind clears the field and throws
 * IllegalStateException on a second call.
 */
package com.dalberix.dxw.lhb.realtimelhb;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class KeySortFragment_ViewBinding implements Unbinder {
  private KeySortFragment target;

  @UiThread
  public KeySortFragment_ViewBinding(KeySortFragment target, View source) {
    this.target = target;

    target.rvOptionSort = Utils.findRequiredViewAsType(source, R.id.rv_optional_sort, "field 'rvOptionSort'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeySortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOptionSort = null;
  }
}
