/*
 * Connects WarnVipItemAdapter.Holder's dot, title and content views to a row by resource ID when
 * constructed. unbind nulls those fields and may run only once, because the holder reference is
 * cleared on the first call.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class WarnVipItemAdapter$Holder_ViewBinding implements Unbinder {
  private WarnVipItemAdapter.Holder holder;

  @UiThread
  public WarnVipItemAdapter$Holder_ViewBinding(WarnVipItemAdapter.Holder holder, View view) {
    this.holder = holder;

    // The dot is looked up as a plain View because only its background is used; the two text views
    // are type-checked and throw if the class differs.
    holder.vwDot = Utils.findRequiredView(view, R.id.vw_dot, "field 'vwDot'");
    holder.tvInstructionTitle = Utils.findRequiredViewAsType(view, R.id.tv_instructions_title, "field 'tvInstructionTitle'", TextView.class);
    holder.tvInstructionContent = Utils.findRequiredViewAsType(view, R.id.tv_instructions_content, "field 'tvInstructionContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the reference first makes any second unbind call throw IllegalStateException.
    WarnVipItemAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vwDot = null;
    holder.tvInstructionTitle = null;
    holder.tvInstructionContent = null;
  }
}
