/*
 * Connects GuessSummaryAdapter.Holder's box view and text view to views in an inflated row, and
 * later sets both to null. Lookups throw if an id is missing, and unbind may run only once.
 */
package com.dalberix.dxw.startmarket.guess.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GuessSummaryAdapter$Holder_ViewBinding implements Unbinder {
  private GuessSummaryAdapter.Holder target;

  @UiThread
  public GuessSummaryAdapter$Holder_ViewBinding(GuessSummaryAdapter.Holder target, View source) {
    this.target = target;

    // vBox stays a plain View, so no type cast is checked for it.
    target.vBox = Utils.findRequiredView(source, R.id.v_box, "field 'vBox'");
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessSummaryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBox = null;
    target.tvText = null;
  }
}
