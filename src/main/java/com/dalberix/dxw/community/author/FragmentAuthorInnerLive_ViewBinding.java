/*
 * Binds the fragment's rv_list RecyclerView with ButterKnife. The constructor looks the view up in
 * the inflated layout and fails if it is missing or of another type. unbind clears the field and
 * the target, so a second call throws.
 */
package com.dalberix.dxw.community.author;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentAuthorInnerLive_ViewBinding implements Unbinder {
  private FragmentAuthorInnerLive target;

  @UiThread
  public FragmentAuthorInnerLive_ViewBinding(FragmentAuthorInnerLive target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAuthorInnerLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
