/*
 * Binds the bottom-line view onto a SoftTeachWrap after the parent binding fills the inherited
 * views, and clears it in unbind before delegating to the parent.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SoftTeachWrap_ViewBinding extends BaseListWrap_ViewBinding {
  private SoftTeachWrap target;

  @UiThread
  public SoftTeachWrap_ViewBinding(SoftTeachWrap target, View source) {
    super(target, source);

    this.target = target;

    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  public void unbind() {
    SoftTeachWrap target = this.target;
    // Bindings clear once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBottomLine = null;

    super.unbind();
  }
}
