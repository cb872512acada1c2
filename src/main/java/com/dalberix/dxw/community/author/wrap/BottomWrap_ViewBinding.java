/*
 * ButterKnife binding for BottomWrap. The constructor looks up the chat group, the unread count
 * text, the right container and both subscription groups by id, and unbind releases them. A
 * missing or mistyped view makes the lookup fail when the binding is created, not later when the
 * wrap touches the field. The layout must therefore declare all five ids.
 */
package com.dalberix.dxw.community.author.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BottomWrap_ViewBinding implements Unbinder {
  private BottomWrap target;

  @UiThread
  public BottomWrap_ViewBinding(BottomWrap target, View source) {
    this.target = target;

    // Lookups write straight into package-private fields, which is why the annotated fields in
    // BottomWrap cannot be private.
    target.vgChat = Utils.findRequiredViewAsType(source, R.id.vg_chat, "field 'vgChat'", ViewGroup.class);
    target.tvChatNum = Utils.findRequiredViewAsType(source, R.id.tv_chat_num, "field 'tvChatNum'", TextView.class);
    target.vgRight = Utils.findRequiredViewAsType(source, R.id.vg_right, "field 'vgRight'", ViewGroup.class);
    target.vgVip = Utils.findRequiredViewAsType(source, R.id.vg_vip, "field 'vgVip'", ViewGroup.class);
    target.vgShixun = Utils.findRequiredViewAsType(source, R.id.vg_shixun, "field 'vgShixun'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomWrap target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, calling any BottomWrap method that touches these fields would hit null views.
    target.vgChat = null;
    target.tvChatNum = null;
    target.vgRight = null;
    target.vgVip = null;
    target.vgShixun = null;
  }
}
