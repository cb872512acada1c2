/*
 * Binds the six views of the tab header to a TabWrap: banner group, description, subscribe group
 * and its text, expiry text and the sub-tab list. All of them come from one inflated source view.
 * Each one is required, so a missing id or a wrong type fails at construction; unbind nulls them
 * all again.
 */
package com.dalberix.dxw.community.author;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentChatBase$TabWrap_ViewBinding implements Unbinder {
  private FragmentChatBase.TabWrap target;

  @UiThread
  public FragmentChatBase$TabWrap_ViewBinding(FragmentChatBase.TabWrap target, View source) {
    this.target = target;

    target.vgBanner = Utils.findRequiredViewAsType(source, R.id.vg_banner, "field 'vgBanner'", ViewGroup.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.vgSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_subscribe, "field 'vgSubscribe'", ViewGroup.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.tvExpireDesc = Utils.findRequiredViewAsType(source, R.id.tv_expire_desc, "field 'tvExpireDesc'", TextView.class);
    target.rvSubTab = Utils.findRequiredViewAsType(source, R.id.rv_sub_tab, "field 'rvSubTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChatBase.TabWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw rather than run twice, and
    // nulling the fields stops the wrapper from keeping views after teardown.
    this.target = null;

    target.vgBanner = null;
    target.tvDesc = null;
    target.vgSubscribe = null;
    target.tvSubscribe = null;
    target.tvExpireDesc = null;
    target.rvSubTab = null;
  }
}
