/*
 * Butter Knife binding for FragmentTabStockListBase. The constructor looks up the filter row, the
 * floating header and the list inside the source view and assigns them to the fragment's fields.
 * unbind nulls those fields again. A binding can be unbound only once.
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

public class FragmentFullViewTabClass$FragmentTabStockListBase_ViewBinding implements Unbinder {
  private FragmentFullViewTabClass.FragmentTabStockListBase target;

  @UiThread
  public FragmentFullViewTabClass$FragmentTabStockListBase_ViewBinding(
      FragmentFullViewTabClass.FragmentTabStockListBase target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or holds a view of
    // another type, so the layout must contain all three ids.
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFullViewTabClass.FragmentTabStockListBase target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilter = null;
    target.vgFloatHeader = null;
    target.rvList = null;
  }
}
