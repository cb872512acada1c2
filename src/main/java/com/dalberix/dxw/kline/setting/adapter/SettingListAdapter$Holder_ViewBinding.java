/*
 * Connects the nine view fields of SettingListAdapter.Holder to the views of one setting row and
 * later clears them, under ButterKnife's Unbinder contract. The constructor assigns every field
 * from source by id, so the row layout must contain each id with a compatible view type, or
 * construction throws. unbind() nulls target before the fields, so a second call throws.
 */
package com.dalberix.dxw.kline.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SettingListAdapter$Holder_ViewBinding implements Unbinder {
  private SettingListAdapter.Holder target;

  @UiThread
  public SettingListAdapter$Holder_ViewBinding(SettingListAdapter.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vwDot = Utils.findRequiredView(source, R.id.vw_dot, "field 'vwDot'");
    // ll_options must be a LinearLayoutCompat because SettingListAdapter adds option views to it
    // with LinearLayoutCompat.LayoutParams.
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayoutCompat.class);
    // vg_check only needs to be some ViewGroup; the adapter only toggles its visibility.
    target.vgCheck = Utils.findRequiredViewAsType(source, R.id.vg_check, "field 'vgCheck'", ViewGroup.class);
    target.tvSetParam = Utils.findRequiredViewAsType(source, R.id.tv_set_param, "field 'tvSetParam'", TextView.class);
    target.ivSetParam = Utils.findRequiredViewAsType(source, R.id.iv_set_param, "field 'ivSetParam'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.vwDot = null;
    target.llOptions = null;
    target.vgCheck = null;
    target.tvSetParam = null;
    target.ivSetParam = null;
    target.ivCheck = null;
    target.vBottomLine = null;
  }
}
