/*
 * Binder for TabRedGrayAdapter.Holder. The constructor finds the required content TextView in the
 * row and assigns it to the holder, and unbind drops both the holder reference and the view field.
 */
package com.dalberix.dxw.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TabRedGrayAdapter$Holder_ViewBinding implements Unbinder {
  private TabRedGrayAdapter.Holder holder;

  @UiThread
  public TabRedGrayAdapter$Holder_ViewBinding(TabRedGrayAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRedGrayAdapter.Holder holder = this.holder;
    if (holder == null) {
      // A second unbind finds the holder already null and throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvContent = null;
  }
}
