/*
 * Fills VideoListPlayWrap's mute icon, control group and TextureView fields from a source view by
 * their ids, and sets them back to null on unbind. Each lookup fails when its view is missing or
 * of another type, so the layout must contain all three.
 */
package com.dalberix.dxw.player.wrap;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.DxwFrameLayout;

public class VideoListPlayWrap_ViewBinding implements Unbinder {
  private VideoListPlayWrap target;

  @UiThread
  public VideoListPlayWrap_ViewBinding(VideoListPlayWrap target, View source) {
    this.target = target;

    target.ivMute = Utils.findRequiredViewAsType(source, R.id.iv_mute, "field 'ivMute'", ImageView.class);
    target.vgPlayerControl = Utils.findRequiredViewAsType(source, R.id.vg_play_control, "field 'vgPlayerControl'", DxwFrameLayout.class);
    target.tvSurface = Utils.findRequiredViewAsType(source, R.id.tv_suface, "field 'tvSurface'", TextureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListPlayWrap target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMute = null;
    target.vgPlayerControl = null;
    target.tvSurface = null;
  }
}
