/*
 * Connects each view field of a RankStockFilterItemAdapter.Holder to the view with the matching id
 * in the row layout, and later clears those fields. The constructor does every lookup at once, and
 * unbind may run only once after it.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RankStockFilterItemAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null so that a second unbind can be detected.
   */
  private RankStockFilterItemAdapter.Holder holder;

  @UiThread
  public RankStockFilterItemAdapter$Holder_ViewBinding(RankStockFilterItemAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws, naming the quoted field, if source lacks the id or the view
    // found is not of the given class, so a layout mismatch fails at bind time.
    holder.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
    holder.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    holder.tvSubMenu = Utils.findRequiredViewAsType(source, R.id.tv_sub_menu, "field 'tvSubMenu'", TextView.class);
    // The ivClose field is bound to the iv_clear id.
    holder.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClose'", ImageView.class);
    holder.vgAdd = Utils.findRequiredViewAsType(source, R.id.vg_add, "field 'vgAdd'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankStockFilterItemAdapter.Holder holder = this.holder;
    // A second unbind finds holder already null and fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.vgParent = null;
    holder.tvMenu = null;
    holder.tvSubMenu = null;
    holder.ivClose = null;
    holder.vgAdd = null;
  }
}
