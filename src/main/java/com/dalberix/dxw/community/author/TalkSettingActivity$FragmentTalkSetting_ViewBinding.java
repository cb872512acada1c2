/*
 * Connects the settings fragment's back button and list fields to views found by id in the source
 * view, and sets those fields back to null on unbind.
 */
package com.dalberix.dxw.community.author;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class TalkSettingActivity$FragmentTalkSetting_ViewBinding implements Unbinder {
  private TalkSettingActivity.FragmentTalkSetting target;

  @UiThread
  public TalkSettingActivity$FragmentTalkSetting_ViewBinding(TalkSettingActivity.FragmentTalkSetting target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkSettingActivity.FragmentTalkSetting target = this.target;
    // unbind can succeed only once, because a second call finds the target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which arms the check for any later call.
    this.target = null;

    target.ivBack = null;
    target.rvList = null;
  }
}
