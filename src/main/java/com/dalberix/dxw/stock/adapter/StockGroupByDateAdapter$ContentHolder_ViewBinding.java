/*
 * Looks up the content row's other-info layout in the row view and assigns it to the holder, on
 * top of the bindings inherited from the base row binding. unbind releases it again, and it may
 * run only once per binding.
 */
package com.dalberix.dxw.stock.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder_ViewBinding;

public class StockGroupByDateAdapter$ContentHolder_ViewBinding extends NormalViewHolder_ViewBinding {
  private StockGroupByDateAdapter.ContentHolder holder;

  @UiThread
  public StockGroupByDateAdapter$ContentHolder_ViewBinding(StockGroupByDateAdapter.ContentHolder holder,
      View source) {
    super(holder, source);

    this.holder = holder;

    holder.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StockGroupByDateAdapter.ContentHolder holder = this.holder;
    // A second unbind finds the holder reference already cleared and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.llOtherInfo = null;

    // The holder's own field is released before the base binding clears the inherited ones.
    super.unbind();
  }
}
