/*
 * Binds the tab Holder's single text view by looking it up in the item view by id and checking
 * that it is a TextView. unbind nulls that field and the stored target. A repeated unbind throws
 * IllegalStateException because the target is already gone.
 */
package com.dalberix.dxw.stock.rank.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RankBlueTabAdapter$Holder_ViewBinding implements Unbinder {
  private RankBlueTabAdapter.Holder target;

  @UiThread
  public RankBlueTabAdapter$Holder_ViewBinding(RankBlueTabAdapter.Holder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankBlueTabAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
