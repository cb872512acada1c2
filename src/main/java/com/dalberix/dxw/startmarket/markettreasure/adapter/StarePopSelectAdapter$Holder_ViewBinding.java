/*
 * Connects the single text view of a StarePopSelectAdapter.Holder by id, failing if it is missing
 * or is not a TextView. unbind nulls it and throws if called a second time.
 */
package com.dalberix.dxw.startmarket.markettreasure.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StarePopSelectAdapter$Holder_ViewBinding implements Unbinder {
  private StarePopSelectAdapter.Holder target;

  @UiThread
  public StarePopSelectAdapter$Holder_ViewBinding(StarePopSelectAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarePopSelectAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
