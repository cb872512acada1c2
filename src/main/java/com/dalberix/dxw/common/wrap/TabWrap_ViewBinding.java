/*
 * Finds TabWrap's indicator and label views by id on bind and nulls them on unbind.
 */
package com.dalberix.dxw.common.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TabWrap_ViewBinding implements Unbinder {
  private TabWrap target;

  @UiThread
  public TabWrap_ViewBinding(TabWrap target, View source) {
    this.target = target;

    // The indicator needs no type check because its field is a plain View; both lookups still
    // throw if the id is missing.
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabWrap target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIndicator = null;
    target.tvContent = null;
  }
}
