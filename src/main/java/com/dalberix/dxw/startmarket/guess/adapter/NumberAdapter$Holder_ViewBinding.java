/*
 * Connects NumberAdapter.Holder's single text field to the tv_text view of an inflated row and
 * sets it back to null on unbind. The lookup throws if the id is missing or is not a TextView, and
 * unbind may run only once.
 */
package com.dalberix.dxw.startmarket.guess.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class NumberAdapter$Holder_ViewBinding implements Unbinder {
  private NumberAdapter.Holder target;

  @UiThread
  public NumberAdapter$Holder_ViewBinding(NumberAdapter.Holder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
