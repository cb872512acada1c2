/*
 * Wires the eleven view fields of the live item row holder to views found by id in the row, and
 * clears them all on unbind. The constructor stores each view, cast to its field type, directly in
 * the holder. unbind takes the target, nulls the binding's own reference, then nulls every field.
 * A second call therefore finds no target and throws, so each binding can be unbound only once.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LiveItemAdapter$Holder_ViewBinding implements Unbinder {
  private LiveItemAdapter.Holder target;

  @UiThread
  public LiveItemAdapter$Holder_ViewBinding(LiveItemAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup fails as soon as the layout lacks its id or holds a different view
    // type, so the row layout must keep all eleven ids.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivTagLeft = Utils.findRequiredViewAsType(source, R.id.iv_tag_left, "field 'ivTagLeft'", ImageView.class);
    target.ivTagRight = Utils.findRequiredViewAsType(source, R.id.iv_tag_right, "field 'ivTagRight'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.vgAuthorInfo = Utils.findRequiredViewAsType(source, R.id.vg_author_info, "field 'vgAuthorInfo'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvReserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    target.tvReserved = Utils.findRequiredViewAsType(source, R.id.tv_reserved, "field 'tvReserved'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes a repeated unbind
    // detectable.
    this.target = null;

    target.ivPicture = null;
    target.ivTagLeft = null;
    target.ivTagRight = null;
    target.tvIntro = null;
    target.vgAuthorInfo = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvTime = null;
    target.tvPlayNum = null;
    target.tvReserve = null;
    target.tvReserved = null;
  }
}
