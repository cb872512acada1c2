/*
 * Binds the six views of a FupanMultiItemAdapter.Holder, two containers and four text views, from
 * the inflated row to the holder's fields. unbind releases them so the holder no longer references
 * the views; construction comes first, and unbind then runs once.
 */
package com.dalberix.dxw.main.fragment4.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FupanMultiItemAdapter$Holder_ViewBinding implements Unbinder {
  private FupanMultiItemAdapter.Holder target;

  @UiThread
  public FupanMultiItemAdapter$Holder_ViewBinding(FupanMultiItemAdapter.Holder target,
      View source) {
    this.target = target;

    // vgLeft and vgNum are typed as plain ViewGroup, so any container class in the layout
    // satisfies the lookup; a missing id throws, naming the field.
    target.vgLeft = Utils.findRequiredViewAsType(source, R.id.vg_left, "field 'vgLeft'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vgNum = Utils.findRequiredViewAsType(source, R.id.vg_num, "field 'vgNum'", ViewGroup.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FupanMultiItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.vgLeft = null;
    target.tvName = null;
    target.tvContent = null;
    target.vgNum = null;
    target.tvNum = null;
    target.tvDesc = null;
  }
}
