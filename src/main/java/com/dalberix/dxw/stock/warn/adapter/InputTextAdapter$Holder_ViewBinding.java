/*
 * Binds the single text view of an InputTextAdapter row holder from the row view, and nulls it on
 * unbind. The lookup throws if the row has no tv_content TextView. A second unbind throws, because
 * target is cleared first.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class InputTextAdapter$Holder_ViewBinding implements Unbinder {
  private InputTextAdapter.Holder target;

  @UiThread
  public InputTextAdapter$Holder_ViewBinding(InputTextAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTextAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
