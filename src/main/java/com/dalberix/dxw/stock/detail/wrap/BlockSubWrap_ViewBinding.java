/*
 * Fills BlockSubWrap's two view fields from layout_sub_block and ch_sub_block in the source view,
 * throwing if either is missing or has the wrong type, and nulls them again on unbind.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewChLayoutWithDisclaimer;

public class BlockSubWrap_ViewBinding implements Unbinder {
  private BlockSubWrap target;

  @UiThread
  public BlockSubWrap_ViewBinding(BlockSubWrap target, View source) {
    this.target = target;

    target.layoutSubBlock = Utils.findRequiredViewAsType(source, R.id.layout_sub_block, "field 'layoutSubBlock'", LinearLayout.class);
    target.chSubBlock = Utils.findRequiredViewAsType(source, R.id.ch_sub_block, "field 'chSubBlock'", NewChLayoutWithDisclaimer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockSubWrap target = this.target;
    // Unbinding is allowed once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSubBlock = null;
    target.chSubBlock = null;
  }
}
