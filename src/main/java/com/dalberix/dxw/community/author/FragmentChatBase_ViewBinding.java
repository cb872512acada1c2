/*
 * Fills the two container fields of FragmentChatBase, the chat container and the float layer, from
 * the layout by id, and unbind sets them back to null. A missing view or a wrong type throws in
 * the constructor, and calling unbind twice throws.
 */
package com.dalberix.dxw.community.author;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentChatBase_ViewBinding implements Unbinder {
  private FragmentChatBase target;

  @UiThread
  public FragmentChatBase_ViewBinding(FragmentChatBase target, View source) {
    this.target = target;

    target.vgContainerChatBase = Utils.findRequiredViewAsType(source, R.id.vg_container_chat_base, "field 'vgContainerChatBase'", ViewGroup.class);
    target.vgFloat = Utils.findRequiredViewAsType(source, R.id.vg_float, "field 'vgFloat'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChatBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContainerChatBase = null;
    target.vgFloat = null;
  }
}
