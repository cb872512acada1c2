/*
 * Looks up the date header's five views by id in the header view and assigns them to the holder,
 * on top of the bindings inherited from the sticky-header binding. unbind nulls the same five
 * fields and then delegates to the base class. It throws if it is called a second time.
 */
package com.dalberix.dxw.stock.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder_ViewBinding;

public class StockGroupByDateAdapter$HeaderHolder_ViewBinding extends StickHeaderViewHolder_ViewBinding {
  private StockGroupByDateAdapter.HeaderHolder holder;

  @UiThread
  public StockGroupByDateAdapter$HeaderHolder_ViewBinding(StockGroupByDateAdapter.HeaderHolder holder,
      View source) {
    super(holder, source);

    this.holder = holder;

    // Each lookup throws when the id is missing from the layout or the view has a different type,
    // so the layout must contain all five views.
    holder.vgDate = Utils.findRequiredViewAsType(source, R.id.vg_date, "field 'vgDate'", ViewGroup.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    holder.vgNewCase = Utils.findRequiredViewAsType(source, R.id.vg_new_case, "field 'vgNewCase'", ViewGroup.class);
    holder.tvNewCase = Utils.findRequiredViewAsType(source, R.id.tv_new_case, "field 'tvNewCase'", TextView.class);
    holder.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StockGroupByDateAdapter.HeaderHolder holder = this.holder;
    // this.holder is cleared before the fields are, so any later call fails at this check.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.vgDate = null;
    holder.tvDate = null;
    holder.vgNewCase = null;
    holder.tvNewCase = null;
    holder.vgContent = null;

    super.unbind();
  }
}
