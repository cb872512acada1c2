/*
 * Wires the eight view fields of a VPlayBackListAdapter.Holder to views found under an inflated
 * item view, and clears them again on unbind. The constructor looks up each view by id under
 * source and casts it to the field's type. unbind drops the holder reference first and then nulls
 * every field, so a second unbind call throws.
 */
package com.dalberix.dxw.community.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class VPlayBackListAdapter$Holder_ViewBinding implements Unbinder {
  private VPlayBackListAdapter.Holder target;

  @UiThread
  public VPlayBackListAdapter$Holder_ViewBinding(VPlayBackListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view has another type, and the
    // quoted text names the field in that error.
    target.ivVideoPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_preview, "field 'ivVideoPreview'", ImageView.class);
    target.tvCoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_cover_title, "field 'tvCoverTitle'", TextView.class);
    target.tvCoverName = Utils.findRequiredViewAsType(source, R.id.tv_cover_name, "field 'tvCoverName'", TextView.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    target.ivVideoTag = Utils.findRequiredViewAsType(source, R.id.iv_video_tag, "field 'ivVideoTag'", ImageView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvVideoDate = Utils.findRequiredViewAsType(source, R.id.tv_video_date, "field 'tvVideoDate'", TextView.class);
    target.tvVideoPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_video_play_num, "field 'tvVideoPlayNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VPlayBackListAdapter.Holder target = this.target;
    // target is null only after an earlier unbind, so this check makes double unbinding an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoPreview = null;
    target.tvCoverTitle = null;
    target.tvCoverName = null;
    target.tvVideoDuration = null;
    target.ivVideoTag = null;
    target.tvVideoName = null;
    target.tvVideoDate = null;
    target.tvVideoPlayNum = null;
  }
}
