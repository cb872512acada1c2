/*
 * ButterKnife binding for HeaderWrap. The constructor finds each @BindView id inside the given
 * view and assigns it, cast to the field's type, to the target; unbind clears those fields again.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HeaderWrap_ViewBinding implements Unbinder {
  private HeaderWrap target;

  /**
   * findRequiredViewAsType throws an exception naming the field if an id is missing from source or
   * has the wrong type, so the inflated header layout must contain all six views.
   */
  @UiThread
  public HeaderWrap_ViewBinding(HeaderWrap target, View source) {
    this.target = target;

    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.vg_header, "field 'vgHeader'", ViewGroup.class);
    target.vgSubscribeContainer = Utils.findRequiredViewAsType(source, R.id.vg_subscribe_container, "field 'vgSubscribeContainer'", ViewGroup.class);
    target.vgStickHeader = Utils.findRequiredViewAsType(source, R.id.vg_stick_header, "field 'vgStickHeader'", ViewGroup.class);
    target.vgStickChild = Utils.findRequiredViewAsType(source, R.id.vg_stick_child, "field 'vgStickChild'", ViewGroup.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderWrap target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgHeader = null;
    target.vgSubscribeContainer = null;
    target.vgStickHeader = null;
    target.vgStickChild = null;
    target.rvFilter = null;
    target.vgFloatHeader = null;
  }
}
