/*
 * Fills BlockTicaiWrap's vgTicaiContainer from vg_ticai_container in the source view, throwing if
 * it is missing, and nulls it on unbind.
 */
package com.dalberix.dxw.stock.detail.wrap;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BlockTicaiWrap_ViewBinding implements Unbinder {
  private BlockTicaiWrap target;

  @UiThread
  public BlockTicaiWrap_ViewBinding(BlockTicaiWrap target, View source) {
    this.target = target;

    target.vgTicaiContainer = Utils.findRequiredViewAsType(source, R.id.vg_ticai_container, "field 'vgTicaiContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockTicaiWrap target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTicaiContainer = null;
  }
}
