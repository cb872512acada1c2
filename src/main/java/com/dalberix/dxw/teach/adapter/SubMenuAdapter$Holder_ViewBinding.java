/*
 * Fills the tvContent and tvTips fields of a SubMenuAdapter.Holder from its row view and nulls
 * them on unbind. Both lookups are required TextViews. The target is cleared before the fields, so
 * a repeated unbind throws.
 */
package com.dalberix.dxw.teach.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SubMenuAdapter$Holder_ViewBinding implements Unbinder {
  private SubMenuAdapter.Holder target;

  @UiThread
  public SubMenuAdapter$Holder_ViewBinding(SubMenuAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubMenuAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTips = null;
  }
}
