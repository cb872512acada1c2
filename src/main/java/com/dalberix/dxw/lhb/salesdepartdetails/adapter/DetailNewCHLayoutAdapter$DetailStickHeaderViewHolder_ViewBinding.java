/*
 * Binds the header text and its RelativeLayout container for
 * DetailNewCHLayoutAdapter.DetailStickHeaderViewHolder by id, after
 * StickHeaderViewHolder_ViewBinding has bound the inherited header views, and clears them again on
 * unbind.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder_ViewBinding;

public class DetailNewCHLayoutAdapter$DetailStickHeaderViewHolder_ViewBinding extends StickHeaderViewHolder_ViewBinding {
  private DetailNewCHLayoutAdapter.DetailStickHeaderViewHolder target;

  @UiThread
  public DetailNewCHLayoutAdapter$DetailStickHeaderViewHolder_ViewBinding(DetailNewCHLayoutAdapter.DetailStickHeaderViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // Both lookups throw, naming the quoted field, if the header layout lacks the id or the view
    // has another type.
    target.rlHeaderSolid = Utils.findRequiredViewAsType(source, R.id.header_right_solid, "field 'rlHeaderSolid'", RelativeLayout.class);
    target.tvHeaderSolid = Utils.findRequiredViewAsType(source, R.id.header_right_tv, "field 'tvHeaderSolid'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailNewCHLayoutAdapter.DetailStickHeaderViewHolder target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeaderSolid = null;
    target.tvHeaderSolid = null;

    // Own fields are released before the superclass releases the inherited header views.
    super.unbind();
  }
}
