/*
 * Binds the fragment's bottom indicator-group container on top of the base chart bindings and
 * releases it again on unbind. The container must exist in the layout as a ViewGroup.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentKLineDay_ViewBinding extends FragmentKLineBase_ViewBinding {
  private FragmentKLineDay target;

  @UiThread
  public FragmentKLineDay_ViewBinding(FragmentKLineDay target, View source) {
    // The base bindings are made first, so the base fields are already set when this field is
    // looked up.
    super(target, source);

    this.target = target;

    target.vgKLineBottom = Utils.findRequiredViewAsType(source, R.id.vg_kline_bottom, "field 'vgKLineBottom'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FragmentKLineDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgKLineBottom = null;

    // This class's field is cleared first, then the base class releases its own bindings and
    // enforces the single-unbind check again.
    super.unbind();
  }
}
