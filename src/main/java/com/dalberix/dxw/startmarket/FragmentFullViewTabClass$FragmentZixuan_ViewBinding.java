/*
 * Butter Knife binding for FragmentZixuan. It fills the floating header and list fields from the
 * source view and nulls them on unbind. A second unbind throws.
 */
package com.dalberix.dxw.startmarket;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentFullViewTabClass$FragmentZixuan_ViewBinding implements Unbinder {
  private FragmentFullViewTabClass.FragmentZixuan target;

  @UiThread
  public FragmentFullViewTabClass$FragmentZixuan_ViewBinding(FragmentFullViewTabClass.FragmentZixuan target, View source) {
    this.target = target;

    // Both ids are required; a missing view or a wrong type throws while the binding is being
    // built.
    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFullViewTabClass.FragmentZixuan target = this.target;
    // target is nulled after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgFloatHeader = null;
    target.rvList = null;
  }
}
