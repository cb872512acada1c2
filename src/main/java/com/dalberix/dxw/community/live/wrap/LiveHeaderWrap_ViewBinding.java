/*
 * Copies views out of an inflated layout into the fields of a LiveHeaderWrap, and later releases
 * them. The constructor looks up each view id in `source`, checks it against the field's type, and
 * stores it on `target`. unbind() then clears those same fields. The instance keeps the target
 * only between these two calls, so unbind() works once per binding.
 */
package com.dalberix.dxw.community.live.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.fragmework.player.aliyun.AliyunRenderView;

public class LiveHeaderWrap_ViewBinding implements Unbinder {
  /**
   * Holds the object being filled until unbind(); a null value means the bindings were already
   * cleared.
   */
  private LiveHeaderWrap target;

  /**
   * Fills every view field of `target` from `source`, in the order listed. Each id must exist in
   * `source` with a matching type. If a lookup fails, the fields assigned before it stay set and
   * the later ones stay unassigned.
   */
  @UiThread
  public LiveHeaderWrap_ViewBinding(LiveHeaderWrap target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the id is missing or has
    // the wrong type.
    target.vgCover = Utils.findRequiredViewAsType(source, R.id.vg_cover, "field 'vgCover'", ViewGroup.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_cover_title, "field 'tvCoverTitle'", TextView.class);
    target.vgAuthorInfo = Utils.findRequiredViewAsType(source, R.id.vg_author_info, "field 'vgAuthorInfo'", ViewGroup.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCoverName = Utils.findRequiredViewAsType(source, R.id.tv_cover_name, "field 'tvCoverName'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // The player view must be an AliyunRenderView in the layout, or this typed lookup fails.
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", AliyunRenderView.class);
    target.vgBottomTips = Utils.findRequiredViewAsType(source, R.id.vg_bottom_tips, "field 'vgBottomTips'", ViewGroup.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvReserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.vgSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_subscribe, "field 'vgSubscribe'", ViewGroup.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.tvPwdView = Utils.findRequiredViewAsType(source, R.id.tv_pwd_view, "field 'tvPwdView'", TextView.class);
    target.tvTryView = Utils.findRequiredViewAsType(source, R.id.tv_try_view, "field 'tvTryView'", TextView.class);
    target.tvReTryView = Utils.findRequiredViewAsType(source, R.id.tv_retry_view, "field 'tvReTryView'", TextView.class);
  }

  /**
   * Reads the target into a local and nulls the field before clearing views, so a second call
   * fails fast instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveHeaderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the target with no references to views from this layout.
    target.vgCover = null;
    target.ivCover = null;
    target.tvCoverTitle = null;
    target.vgAuthorInfo = null;
    target.ivAvatar = null;
    target.tvCoverName = null;
    target.ivPlay = null;
    target.rvPlayer = null;
    target.vgBottomTips = null;
    target.tvTips = null;
    target.tvReserve = null;
    target.tvPlay = null;
    target.vgSubscribe = null;
    target.tvSubscribe = null;
    target.tvPwdView = null;
    target.tvTryView = null;
    target.tvReTryView = null;
  }
}
