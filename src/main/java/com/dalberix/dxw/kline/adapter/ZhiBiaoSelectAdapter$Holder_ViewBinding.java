/*
 * Attaches the three views of a ZhiBiaoSelectAdapter.Holder from its row layout, and unbind later
 * clears them. unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.dalberix.dxw.kline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ZhiBiaoSelectAdapter$Holder_ViewBinding implements Unbinder {
  private ZhiBiaoSelectAdapter.Holder target;

  @UiThread
  public ZhiBiaoSelectAdapter$Holder_ViewBinding(ZhiBiaoSelectAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout that
    // drops one of these ids fails here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBiaoSelectAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSetting = null;
    target.ivVip = null;
  }
}
