/*
 * Binds the two extra views of DetailNewCHLayoutAdapter.DetailNormalViewHolder by id, on top of
 * the views NormalViewHolder_ViewBinding binds, and clears them again on unbind.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.NormalViewHolder_ViewBinding;

public class DetailNewCHLayoutAdapter$DetailNormalViewHolder_ViewBinding extends NormalViewHolder_ViewBinding {
  private DetailNewCHLayoutAdapter.DetailNormalViewHolder target;

  @UiThread
  public DetailNewCHLayoutAdapter$DetailNormalViewHolder_ViewBinding(DetailNewCHLayoutAdapter.DetailNormalViewHolder target,
      View source) {
    // The superclass binds the inherited row views first; target is kept so unbind can clear the
    // fields later.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the row layout lacks this id or
    // the view has another type.
    target.rlRightSolid = Utils.findRequiredViewAsType(source, R.id.adapter_new_ch_layout_item_right_solid, "field 'rlRightSolid'", RelativeLayout.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailNewCHLayoutAdapter.DetailNormalViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRightSolid = null;
    target.ivDetail = null;

    // Fields of this holder are cleared before the superclass clears the inherited ones.
    super.unbind();
  }
}
