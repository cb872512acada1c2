/*
 * Assigns each LiveTipsWrap view field from the view with the matching id inside source, and
 * unbind nulls them again. LiveTipsWrap has no click bindings, so nothing else is set or cleared.
 */
package com.dalberix.dxw.bigv.live.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LiveTipsWrap_ViewBinding implements Unbinder {
  private LiveTipsWrap target;

  /**
   * The only constructor needs an explicit source, which is the inflated rootView passed to
   * ButterKnife.bind.
   */
  @UiThread
  public LiveTipsWrap_ViewBinding(LiveTipsWrap target, View source) {
    this.target = target;

    target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
    target.ivLiveTag = Utils.findRequiredViewAsType(source, R.id.iv_live_tag, "field 'ivLiveTag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayDay = Utils.findRequiredViewAsType(source, R.id.tv_play_day, "field 'tvPlayDay'", TextView.class);
    target.tvPlayHour = Utils.findRequiredViewAsType(source, R.id.tv_play_hour, "field 'tvPlayHour'", TextView.class);
    target.vgLastTime = Utils.findRequiredViewAsType(source, R.id.vg_last_time, "field 'vgLastTime'", ViewGroup.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTipsWrap target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
    target.ivLiveTag = null;
    target.tvTitle = null;
    target.tvPlayDay = null;
    target.tvPlayHour = null;
    target.vgLastTime = null;
    target.tvPlayNum = null;
    target.tvOk = null;
  }
}
