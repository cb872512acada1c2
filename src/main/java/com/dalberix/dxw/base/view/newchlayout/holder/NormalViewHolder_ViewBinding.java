/*
 * Binds NormalViewHolder's row views from a root view by id, and clears them again on unbind. The
 * constructor fills every field at once, and a missing required id fails there rather than at
 * first use. unbind sets each field back to null and drops the target, so it can run only once per
 * binding.
 */
package com.dalberix.dxw.base.view.newchlayout.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.ObservableScrollView;

/**
 * Binds the row views of NormalViewHolder. Every id is required except iv_top_right, which some
 * row layouts leave out.
 */
public class NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private NormalViewHolder target;

  @UiThread
  public NormalViewHolder_ViewBinding(NormalViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source.
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.adapter_new_ch_layout_item, "field 'layoutItem'", LinearLayout.class);
    target.leftContainer = Utils.findRequiredViewAsType(source, R.id.adapter_new_ch_layout_item_left_container, "field 'leftContainer'", ViewGroup.class);
    target.leftStockImg = Utils.findRequiredViewAsType(source, R.id.adapter_new_ch_layout_item_left_img, "field 'leftStockImg'", ImageView.class);
    target.leftStockName = Utils.findRequiredViewAsType(source, R.id.adapter_new_ch_layout_item_left_title, "field 'leftStockName'", TextView.class);
    target.leftStockCode = Utils.findRequiredViewAsType(source, R.id.adapter_new_ch_layout_item_left_stock_code, "field 'leftStockCode'", TextView.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.adapter_new_ch_layout_item_right_container, "field 'rightContainer'", LinearLayout.class);
    target.ivYidong = Utils.findRequiredViewAsType(source, R.id.iv_yidong, "field 'ivYidong'", ImageView.class);
    // The optional lookup leaves ivTopRight null when the layout lacks the id, so code using it
    // has to check for null.
    target.ivTopRight = Utils.findOptionalViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.vgStockBottom = Utils.findRequiredViewAsType(source, R.id.vg_stock_bottom, "field 'vgStockBottom'", ViewGroup.class);
    target.ivNextIcon = Utils.findRequiredViewAsType(source, R.id.iv_next_icon, "field 'ivNextIcon'", ImageView.class);
    target.txtRelativeContent = Utils.findRequiredViewAsType(source, R.id.tv_relative_content, "field 'txtRelativeContent'", TextView.class);
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.right_row_scrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.tvTextTag = Utils.findRequiredViewAsType(source, R.id.tv_text_tag, "field 'tvTextTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views.
    target.txtRemark = null;
    target.layoutItem = null;
    target.leftContainer = null;
    target.leftStockImg = null;
    target.leftStockName = null;
    target.leftStockCode = null;
    target.rightContainer = null;
    target.ivYidong = null;
    target.ivTopRight = null;
    target.vgStockBottom = null;
    target.ivNextIcon = null;
    target.txtRelativeContent = null;
    target.observableScrollView = null;
    target.tvTextTag = null;
  }
}
