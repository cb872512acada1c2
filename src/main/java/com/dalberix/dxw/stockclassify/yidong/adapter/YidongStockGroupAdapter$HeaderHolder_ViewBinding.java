/*
 * Binds a HeaderHolder's title TextView and content ViewGroup from its item view, and clears both
 * references again on unbind.
 */
package com.dalberix.dxw.stockclassify.yidong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder_ViewBinding;

public class YidongStockGroupAdapter$HeaderHolder_ViewBinding extends StickHeaderViewHolder_ViewBinding {
  private YidongStockGroupAdapter.HeaderHolder target;

  @UiThread
  public YidongStockGroupAdapter$HeaderHolder_ViewBinding(YidongStockGroupAdapter.HeaderHolder target,
      View source) {
    // The superclass binding runs first, so the inherited header bindings are set before these two
    // fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    YidongStockGroupAdapter.HeaderHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws; the fields are cleared before
    // super.unbind so the holder drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vgContent = null;

    super.unbind();
  }
}
