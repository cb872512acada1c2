/*
 * Wires seven views of BlockSimpleItemAdapter.Holder from a row: the background layout, the tag,
 * three texts and two divider lines. It clears them all on unbind. Every lookup is required, so a
 * missing id fails at bind time with the field named.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BlockSimpleItemAdapter$Holder_ViewBinding implements Unbinder {
  private BlockSimpleItemAdapter.Holder holder;

  @UiThread
  public BlockSimpleItemAdapter$Holder_ViewBinding(BlockSimpleItemAdapter.Holder holder,
      View source) {
    this.holder = holder;

    // layoutBg must be a RelativeLayout and the text fields TextViews, or the typed lookup fails.
    holder.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_block_bg, "field 'layoutBg'", RelativeLayout.class);
    holder.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_block_tag, "field 'tvTag'", TextView.class);
    holder.txtName = Utils.findRequiredViewAsType(source, R.id.txt_block_item_name, "field 'txtName'", TextView.class);
    holder.txtPercent = Utils.findRequiredViewAsType(source, R.id.txt_block_item_percent, "field 'txtPercent'", TextView.class);
    holder.txtText = Utils.findRequiredViewAsType(source, R.id.txt_block_item_text, "field 'txtText'", TextView.class);
    // The two lines are looked up as plain View, with no type check.
    holder.lineRight = Utils.findRequiredView(source, R.id.line_block_right, "field 'lineRight'");
    holder.lineBottom = Utils.findRequiredView(source, R.id.line_block_bottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockSimpleItemAdapter.Holder holder = this.holder;
    if (holder == null) {
      // A second unbind throws because the holder reference was already dropped.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.layoutBg = null;
    holder.tvTag = null;
    holder.txtName = null;
    holder.txtPercent = null;
    holder.txtText = null;
    holder.lineRight = null;
    holder.lineBottom = null;
  }
}
