package com.dalberix.dxw.community.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the views of FragmentVPlayList by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class FragmentVPlayList_ViewBinding implements Unbinder {
  private FragmentVPlayList target;

  @UiThread
  public FragmentVPlayList_ViewBinding(FragmentVPlayList target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVPlayList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
