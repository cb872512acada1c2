/*
 * Binds the three header controls of the inner sticky-header holder on top of the fields the
 * parent binding sets. The constructor calls super first so the base fields are bound before these
 * lookups, and unbind clears these three fields before calling super.unbind, so the base fields
 * are released last. Each lookup throws if the id is missing from the inflated layout.
 */
package com.dalberix.dxw.main.fragment3.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.holder.StickHeaderViewHolder_ViewBinding;

public class OptionalNewCHLayoutAdapter$InnerStickHeaderViewHolder_ViewBinding extends StickHeaderViewHolder_ViewBinding {
  private OptionalNewCHLayoutAdapter.InnerStickHeaderViewHolder target;

  @UiThread
  public OptionalNewCHLayoutAdapter$InnerStickHeaderViewHolder_ViewBinding(
      OptionalNewCHLayoutAdapter.InnerStickHeaderViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.ivLandspace = Utils.findRequiredViewAsType(source, R.id.iv_landspace, "field 'ivLandspace'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvFoldState = Utils.findRequiredViewAsType(source, R.id.tv_fold_state, "field 'tvFoldState'", TextView.class);
  }

  @Override
  public void unbind() {
    OptionalNewCHLayoutAdapter.InnerStickHeaderViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLandspace = null;
    target.ivEdit = null;
    target.tvFoldState = null;

    super.unbind();
  }
}
