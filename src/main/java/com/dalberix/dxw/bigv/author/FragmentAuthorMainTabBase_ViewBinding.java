/*
 * Binds the rv_list RecyclerView of a FragmentAuthorMainTabBase into its rvList field and nulls it
 * on unbind. The lookup throws if the view is missing or not a RecyclerView, and a second unbind
 * throws because the target is already null.
 */
package com.dalberix.dxw.bigv.author;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentAuthorMainTabBase_ViewBinding implements Unbinder {
  private FragmentAuthorMainTabBase target;

  @UiThread
  public FragmentAuthorMainTabBase_ViewBinding(FragmentAuthorMainTabBase target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAuthorMainTabBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
