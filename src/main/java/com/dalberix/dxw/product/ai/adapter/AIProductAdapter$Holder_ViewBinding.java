/*
 * Fills the six view fields of an AIProductAdapter.Holder (avatar image plus name, tag, tips,
 * description and subscribe-tips text) from its item view by id, and sets them back to null on
 * unbind. Each lookup fails when its view is missing or of another type, so every row layout must
 * contain all six ids.
 */
package com.dalberix.dxw.product.ai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AIProductAdapter$Holder_ViewBinding implements Unbinder {
  private AIProductAdapter.Holder target;

  @UiThread
  public AIProductAdapter$Holder_ViewBinding(AIProductAdapter.Holder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSubscribeTips = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_tips, "field 'tvSubscribeTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIProductAdapter.Holder target = this.target;
    // Clearing target on the first call makes any second unbind throw, so one binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvTips = null;
    target.tvDesc = null;
    target.tvSubscribeTips = null;
  }
}
