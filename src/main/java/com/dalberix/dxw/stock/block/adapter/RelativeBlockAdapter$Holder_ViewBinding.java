/*
 * Fills a RelativeBlockAdapter row holder's six view fields from a row view and clears them again
 * in unbind; the ButterKnife.bind call in Holder reaches this constructor.
 */
package com.dalberix.dxw.stock.block.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RelativeBlockAdapter$Holder_ViewBinding implements Unbinder {
  private RelativeBlockAdapter.Holder target;

  @UiThread
  public RelativeBlockAdapter$Holder_ViewBinding(RelativeBlockAdapter.Holder target, View source) {
    this.target = target;

    // Every id must exist in the row layout with the matching type, or the lookup throws and names
    // the field.
    target.tvBlockName = Utils.findRequiredViewAsType(source, R.id.tv_block_name, "field 'tvBlockName'", TextView.class);
    target.tvBlockPercent = Utils.findRequiredViewAsType(source, R.id.tv_block_percent, "field 'tvBlockPercent'", TextView.class);
    target.llBlockTags = Utils.findRequiredViewAsType(source, R.id.ll_block_tags, "field 'llBlockTags'", LinearLayout.class);
    target.tvBlockDesc = Utils.findRequiredViewAsType(source, R.id.tv_block_desc, "field 'tvBlockDesc'", TextView.class);
    target.glBlockRelative = Utils.findRequiredViewAsType(source, R.id.gl_block_relative, "field 'glBlockRelative'", GridLayout.class);
    // vBottomLine is a plain View, so it is looked up without a type cast.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativeBlockAdapter.Holder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlockName = null;
    target.tvBlockPercent = null;
    target.llBlockTags = null;
    target.tvBlockDesc = null;
    target.glBlockRelative = null;
    target.vBottomLine = null;
  }
}
