/*
 * Binds the setting item holder's icon, title, right-hand text and bottom divider fields to their
 * views in an item layout, and nulls them on unbind so the holder drops those views.
 */
package com.dalberix.dxw.uc.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MineSettingItemAdapter$Holder_ViewBinding implements Unbinder {
  private MineSettingItemAdapter.Holder target;

  @UiThread
  public MineSettingItemAdapter$Holder_ViewBinding(MineSettingItemAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivSettingLeft = Utils.findRequiredViewAsType(source, R.id.iv_setting_left, "field 'ivSettingLeft'", ImageView.class);
    target.tvSettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_setting_title, "field 'tvSettingTitle'", TextView.class);
    target.tvSettingRight = Utils.findRequiredViewAsType(source, R.id.tv_setting_right, "field 'tvSettingRight'", TextView.class);
    // The divider is taken as a plain View with no type check; MineSettingItemAdapter toggles its
    // visibility so that the last row has none.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingItemAdapter.Holder target = this.target;
    // A second unbind on the same binding throws, since the first call already left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettingLeft = null;
    target.tvSettingTitle = null;
    target.tvSettingRight = null;
    target.vBottomLine = null;
  }
}
