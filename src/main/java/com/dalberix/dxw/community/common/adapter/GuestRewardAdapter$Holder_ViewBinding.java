/*
 * Fills the four view fields of a GuestRewardAdapter.Holder by looking each id up under the given
 * root view and casting it to the field's widget type. Unbind nulls them again; it works once,
 * since it clears the stored holder and a second call throws.
 */
package com.dalberix.dxw.community.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GuestRewardAdapter$Holder_ViewBinding implements Unbinder {
  private GuestRewardAdapter.Holder holder;

  @UiThread
  public GuestRewardAdapter$Holder_ViewBinding(GuestRewardAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so the row layout must contain all four ids.
    holder.vgReward = Utils.findRequiredViewAsType(source, R.id.vg_reward, "field 'vgReward'", ViewGroup.class);
    holder.ivRewardIcon = Utils.findRequiredViewAsType(source, R.id.iv_reward_icon, "field 'ivRewardIcon'", ImageView.class);
    holder.tvRewardDesc = Utils.findRequiredViewAsType(source, R.id.tv_reward_desc, "field 'tvRewardDesc'", TextView.class);
    holder.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestRewardAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a repeated unbind fail above.
    this.holder = null;

    holder.vgReward = null;
    holder.ivRewardIcon = null;
    holder.tvRewardDesc = null;
    holder.tvRewardMoney = null;
  }
}
