/*
 * Looks up the six views of a vertical-list card and stores them in a VericalListHolder, then
 * nulls them on unbind. Unlike the grid card, this layout also needs a vg_header container.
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
import com.dalberix.dxw.base.view.ListLinearLayout;

public class BangdanGroupAdapter$VericalListHolder_ViewBinding implements Unbinder {
  private BangdanGroupAdapter.VericalListHolder target;

  @UiThread
  public BangdanGroupAdapter$VericalListHolder_ViewBinding(BangdanGroupAdapter.VericalListHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
    // vgHeader is required here; the holder hides it together with the list when the group has no
    // rows.
    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.vg_header, "field 'vgHeader'", ViewGroup.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangdanGroupAdapter.VericalListHolder target = this.target;
    // Clearing target first turns any repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvViewMore = null;
    target.vgHeader = null;
    target.llList = null;
    target.vgEmpty = null;
  }
}
