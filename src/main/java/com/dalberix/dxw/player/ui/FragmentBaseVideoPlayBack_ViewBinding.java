/*
 * Binds the fragment's twelve view fields to views found by id in the given root view, and clears
 * them again on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type,
 * so the layout must contain every listed id with a matching view class.
 */
package com.dalberix.dxw.player.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.DxwFrameLayout;

public class FragmentBaseVideoPlayBack_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private FragmentBaseVideoPlayBack target;

  @UiThread
  public FragmentBaseVideoPlayBack_ViewBinding(FragmentBaseVideoPlayBack target, View source) {
    this.target = target;

    target.vgPlayContainer = Utils.findRequiredViewAsType(source, R.id.vg_play_container, "field 'vgPlayContainer'", DxwFrameLayout.class);
    target.vgPlayControl = Utils.findRequiredViewAsType(source, R.id.vg_play_control, "field 'vgPlayControl'", ViewGroup.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.skPlayTime = Utils.findRequiredViewAsType(source, R.id.sk_play_time, "field 'skPlayTime'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.lvSpeed = Utils.findRequiredViewAsType(source, R.id.lv_speed, "field 'lvSpeed'", ListView.class);
    target.ivSpeedTips = Utils.findRequiredViewAsType(source, R.id.iv_speed_tips, "field 'ivSpeedTips'", ImageView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    target.ivSmallVideo = Utils.findRequiredViewAsType(source, R.id.iv_small_video, "field 'ivSmallVideo'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBaseVideoPlayBack target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment holds no views after unbind; updateTips checks
    // tvTips for null before using it.
    target.vgPlayContainer = null;
    target.vgPlayControl = null;
    target.ivPlay = null;
    target.tvPlayTime = null;
    target.skPlayTime = null;
    target.tvTotalTime = null;
    target.tvSpeed = null;
    target.lvSpeed = null;
    target.ivSpeedTips = null;
    target.ivFullScreen = null;
    target.ivSmallVideo = null;
    target.tvTips = null;
  }
}
