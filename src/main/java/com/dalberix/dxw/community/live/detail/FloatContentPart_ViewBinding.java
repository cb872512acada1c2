/*
 * ButterKnife view binding: the constructor finds five required views by id and assigns them to
 * the target's fields, and unbind clears those fields. unbind works once; a second call throws
 * IllegalStateException because the target reference has already been cleared.
 */
package com.dalberix.dxw.community.live.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FloatContentPart_ViewBinding implements Unbinder {
  private FloatContentPart target;

  @UiThread
  public FloatContentPart_ViewBinding(FloatContentPart target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field
    // in its message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.vgTop = Utils.findRequiredViewAsType(source, R.id.vg_top, "field 'vgTop'", ViewGroup.class);
    target.vgChatContainer = Utils.findRequiredViewAsType(source, R.id.vg_inner_chat_container, "field 'vgChatContainer'", ViewGroup.class);
    target.vgBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'vgBottom'", ViewGroup.class);
    target.tvLiveGo = Utils.findRequiredViewAsType(source, R.id.tv_live_go, "field 'tvLiveGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatContentPart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail instead of silently running
    // again.
    this.target = null;

    target.ivBack = null;
    target.vgTop = null;
    target.vgChatContainer = null;
    target.vgBottom = null;
    target.tvLiveGo = null;
  }
}
