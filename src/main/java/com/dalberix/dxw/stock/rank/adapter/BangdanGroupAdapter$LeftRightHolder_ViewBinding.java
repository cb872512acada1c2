/*
 * Looks up the twelve views of a two-column card, six per side, and stores them in a
 * LeftRightHolder; every left id has a matching right id. unbind releases all twelve fields.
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

public class BangdanGroupAdapter$LeftRightHolder_ViewBinding implements Unbinder {
  private BangdanGroupAdapter.LeftRightHolder target;

  @UiThread
  public BangdanGroupAdapter$LeftRightHolder_ViewBinding(BangdanGroupAdapter.LeftRightHolder target,
      View source) {
    this.target = target;

    // vgLeft and vgRight are the side containers; the holder makes them the click targets for each
    // side and gives them a background that depends on the style.
    target.vgLeft = Utils.findRequiredViewAsType(source, R.id.vg_left, "field 'vgLeft'", ViewGroup.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvMoreLeft = Utils.findRequiredViewAsType(source, R.id.tv_more_left, "field 'tvMoreLeft'", TextView.class);
    // The side icons must exist in the layout even though the small style hides them.
    target.ivIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_icon_left, "field 'ivIconLeft'", ImageView.class);
    // The list containers must be ListLinearLayout instances, or findRequiredViewAsType throws.
    target.llListLeft = Utils.findRequiredViewAsType(source, R.id.ll_list_left, "field 'llListLeft'", ListLinearLayout.class);
    // Each side has its own empty-state block, so one side can show the empty message while the
    // other shows rows.
    target.vgEmptyLeft = Utils.findRequiredViewAsType(source, R.id.vg_empty_left, "field 'vgEmptyLeft'", ViewGroup.class);
    target.vgRight = Utils.findRequiredViewAsType(source, R.id.vg_right, "field 'vgRight'", ViewGroup.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
    target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.iv_icon_right, "field 'ivIconRight'", ImageView.class);
    target.llListRight = Utils.findRequiredViewAsType(source, R.id.ll_list_right, "field 'llListRight'", ListLinearLayout.class);
    target.vgEmptyRight = Utils.findRequiredViewAsType(source, R.id.vg_empty_right, "field 'vgEmptyRight'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangdanGroupAdapter.LeftRightHolder target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgLeft = null;
    target.tvTitleLeft = null;
    target.tvMoreLeft = null;
    target.ivIconLeft = null;
    target.llListLeft = null;
    target.vgEmptyLeft = null;
    target.vgRight = null;
    target.tvTitleRight = null;
    target.tvMoreRight = null;
    target.ivIconRight = null;
    target.llListRight = null;
    target.vgEmptyRight = null;
  }
}
