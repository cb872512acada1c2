/*
 * Wires the filter group Holder to its title text view and its GridView, finding each by id in the
 * item view and checking its type. unbind nulls both fields and the held target. Because the
 * target is cleared first, a repeated unbind throws IllegalStateException.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RankStockFilterGroupAdapter$Holder_ViewBinding implements Unbinder {
  private RankStockFilterGroupAdapter.Holder target;

  @UiThread
  public RankStockFilterGroupAdapter$Holder_ViewBinding(RankStockFilterGroupAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    // A view with this id that is not a GridView makes the lookup throw.
    target.gvGroupList = Utils.findRequiredViewAsType(source, R.id.gv_group_list, "field 'gvGroupList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankStockFilterGroupAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupTitle = null;
    target.gvGroupList = null;
  }
}
