/*
 * Finds the control bar's button, two time labels and seek bar by id inside the container, and
 * assigns them to the wrap's fields. unbind clears them, and a second unbind throws.
 */
package com.dalberix.dxw.player.wrap;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PlayerControlWrap_ViewBinding implements Unbinder {
  private PlayerControlWrap target;

  @UiThread
  public PlayerControlWrap_ViewBinding(PlayerControlWrap target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.skPlayTime = Utils.findRequiredViewAsType(source, R.id.sk_play_time, "field 'skPlayTime'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerControlWrap target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.tvPlayTime = null;
    target.skPlayTime = null;
    target.tvTotalTime = null;
  }
}
