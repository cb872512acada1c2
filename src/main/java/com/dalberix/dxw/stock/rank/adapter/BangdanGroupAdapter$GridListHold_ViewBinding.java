/*
 * Looks up the five views of a grid-list card and stores them in a GridListHold, then clears those
 * fields on unbind. The ids are the same names the vertical-list card uses, so both layouts must
 * define them.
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

public class BangdanGroupAdapter$GridListHold_ViewBinding implements Unbinder {
  private BangdanGroupAdapter.GridListHold target;

  @UiThread
  public BangdanGroupAdapter$GridListHold_ViewBinding(BangdanGroupAdapter.GridListHold target,
      View source) {
    this.target = target;

    // Any id absent from source, or a view of a different class, makes the lookup throw; llList
    // must be a ListLinearLayout.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListLinearLayout.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangdanGroupAdapter.GridListHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind call hits the guard above and throws
    // instead of clearing twice.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvViewMore = null;
    target.llList = null;
    target.vgEmpty = null;
  }
}
