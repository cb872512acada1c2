/*
 * Binds the selection icon that every row holder of RecommendGiftAdapter shares, and clears it
 * again. The coupon, course and product bindings extend this class: they call its constructor
 * first and its unbind last.
 */
package com.dalberix.dxw.uc.follow.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class RecommendGiftAdapter$BaseHolder_ViewBinding implements Unbinder {
  private RecommendGiftAdapter.BaseHolder holder;

  @UiThread
  public RecommendGiftAdapter$BaseHolder_ViewBinding(RecommendGiftAdapter.BaseHolder holder,
      View source) {
    this.holder = holder;

    holder.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGiftAdapter.BaseHolder holder = this.holder;
    if (holder == null) {
      // A second unbind call lands here, because the first call already set the reference to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivSelect = null;
  }
}
